package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.k;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.google.BillingWrapper;
import com.renlalio.ocrtextrecognition.app.google.ProductAdapter;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.RecordListView;
import com.renlalio.ocrtextrecognition.contract.VipPricePresenter;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipPriceResp;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class VipCenterPresenter extends BasePresenter<VipPricePresenter, RecordListView> {

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    ProductAdapter productAdapter;
    private VipAdapter vipAdapter;
    private List<VipPriceResp.List> vipPriceList;

    public VipCenterPresenter(VipPricePresenter presenter, RecordListView view) {
        super(presenter, view);
        vipPriceList = new ArrayList<>();
        productAdapter = new ProductAdapter();
    }


    public void loadVipPrice() {
        mModel.getVipPrice(SystemUtils.getAppName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LoadingTransformer.create(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipPriceResp>(errorHandler) {
                    @Override
                    public void onNext(VipPriceResp vipPriceResp) {
                        vipPriceList.clear();
                        if (vipPriceResp.getList().size() < 1) {
                            ToastUtils.showToast(R.string.vip_center_network_error1);
                            return;
                        }
                        for (VipPriceResp.List list : vipPriceResp.getList()) {
                            if (!list.getAppname().equals(SystemUtils.getAppName())) {
                                continue;
                            }
                            vipPriceList.add(list);
                        }
                        vipAdapter.setPriceList(vipPriceList);

                        vipAdapter.setOnItemClickListener((view, position) -> {
                            Postcard build = ARouter.getInstance().build("");
                            build.a("price", vipPriceList.get(position).getPrice());
                            build.a("vipDay", vipPriceList.get(position).getDay());
                            build.r();
                            mRootView.killMyself();
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });

    }

    public void buyVipItem() {
        if (productAdapter.getPriceList().size() < 1) {
            return;
        }
        k skuDetails = productAdapter.getPriceList().get(productAdapter.getPositionIndex());
        if (skuDetails != null) {
            BillingWrapper.getInstance().buyStoreItem(skuDetails);
        } else {
            ToastUtils.showToast(R.string.choose_vip_type);
        }
    }

    public void initView() {
        mModel.initDuration();
        mRootView.getRecyclerView().setLayoutManager(new GridLayoutManager(mRootView.getActivity(), 2));
        vipAdapter = new VipAdapter(mRootView.getActivity(), vipPriceList);
        mRootView.getRecyclerView().setAdapter(vipAdapter);
        loadVipPrice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
