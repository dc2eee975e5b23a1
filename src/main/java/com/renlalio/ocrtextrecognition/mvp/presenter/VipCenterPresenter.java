/*
 * Runs the VIP purchase screen. initView builds a two-column price grid, loads server prices into
 * VipAdapter, and connects to Google Play billing to fill productAdapter with store products.
 * Tapping a server price routes to the pay screen with that price and day count. buyVipItem
 * instead starts a Play purchase of the product selected in productAdapter. vipAdapter only exists
 * after initView, so initView has to run before any loadVipPrice call. onDestroy closes the
 * billing connection.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.ProductDetails;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.google.BillingWrapper;
import com.renlalio.ocrtextrecognition.app.google.GoogleBean;
import com.renlalio.ocrtextrecognition.app.google.Goods;
import com.renlalio.ocrtextrecognition.app.google.NetUtils;
import com.renlalio.ocrtextrecognition.app.google.ProductAdapter;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.VipCenterView;
import com.renlalio.ocrtextrecognition.contract.IVipCenterModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipPriceResp;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class VipCenterPresenter extends BasePresenter<IVipCenterModel, VipCenterView> {

    /**
     * These fields are package-visible, so code in this package can assign them after
     * construction. errorHandler is passed to both ErrorHandleSubscribers and is set to null in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * Holds the store ProductDetails list and the selected position that buyVipItem reads. It is
     * created in the constructor, so it exists before initGooglePlay's callback fills it.
     */
    ProductAdapter productAdapter;
    private VipAdapter vipAdapter;
    /**
     * Passed to VipAdapter's constructor and to setPriceList, and read by the click listener.
     * loadVipPrice clears and refills this same list rather than replacing it.
     */
    private List<VipPriceResp.List> vipPriceList;

    public VipCenterPresenter(IVipCenterModel presenter, VipCenterView view) {
        super(presenter, view);
        vipPriceList = new ArrayList<>();
        productAdapter = new ProductAdapter();
    }


    public void loadVipPrice() {
        // Requests prices for this app's name and retries a failed request up to two more times,
        // one second apart. Results arrive on the main thread and pass through the view's loading
        // transformer.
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
                        // Cleared first so old prices never mix with new ones. On an empty
                        // response a toast is shown and the method returns before the adapter or
                        // the listener is updated.
                        vipPriceList.clear();
                        if (vipPriceResp.getList().size() < 1) {
                            ToastUtils.showToast(R.string.vip_center_network_error1);
                            return;
                        }
                        // Keeps only entries whose appname equals the current app name. For
                        // example, three entries of which two match give two price cells.
                        for (VipPriceResp.List list : vipPriceResp.getList()) {
                            if (!list.getAppname().equals(SystemUtils.getAppName())) {
                                continue;
                            }
                            vipPriceList.add(list);
                        }
                        vipAdapter.setPriceList(vipPriceList);

                        // The listener is installed again on every response. Its position indexes
                        // vipPriceList, so that list has to stay in step with what the adapter
                        // shows. A tap sends price and day as strings to the /ocr/pay route, then
                        // closes this screen.
                        vipAdapter.setOnItemClickListener((view, position) -> {
                            Postcard build = ARouter.getInstance().build("/ocr/pay");
                            build.withString("price", vipPriceList.get(position).getPrice());
                            build.withString("vipDay", vipPriceList.get(position).getDay());
                            build.navigation();
                            mRootView.killMyself();
                        });
                    }

                    // Overridden with an empty body, so a failure after the retries never reaches
                    // the error handler and shows nothing.
                    @Override
                    public void onError(Throwable t) {
                    }
                });

    }

    public void buyVipItem() {
        // There is nothing to buy until initGooglePlay's callback has filled the adapter, so an
        // empty list returns silently.
        if (productAdapter.getPriceList().size() < 1) {
            return;
        }
        ProductDetails skuDetails = productAdapter.getPriceList().get(productAdapter.getPositionIndex());
        // A null entry at the selected position shows a toast asking the user to pick a plan,
        // instead of starting a purchase.
        if (skuDetails != null) {
            BillingWrapper.getInstance().buyStoreItem(skuDetails);
        } else {
            ToastUtils.showToast(R.string.choose_vip_type);
        }
    }

    public void initView() {
        // The order matters here: the grid and vipAdapter must exist before loadVipPrice, because
        // its result handler writes into vipAdapter.
        mModel.initDuration();
        mRootView.getRecyclerView().setLayoutManager(new GridLayoutManager(mRootView.getActivity(), 2));
        vipAdapter = new VipAdapter(mRootView.getActivity(), vipPriceList);
        mRootView.getRecyclerView().setAdapter(vipAdapter);
        loadVipPrice();
        initGooglePlay();
    }

    /**
     * Connects to Google Play and puts the store's products for the app's goods (GoogleApi.goods) into
     * productAdapter, which buyVipItem buys from. Without goods nothing can be bought there.
     */
    public void initGooglePlay() {
        // Billing is initialised on the same BillingWrapper singleton that the product lookup in
        // the callback later uses.
        BillingWrapper.getInstance().InitBilling(mRootView.getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("appname", SystemUtils.getAppName());
        NetUtils.GoogleApiService.goods(NetUtils.mapToResponseUtils.getRequestBody(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GoogleBean<List<Goods>>>(errorHandler) {
                    @Override
                    public void onNext(GoogleBean<List<Goods>> googleBean) {
                        // A failed flag, null data or an empty list each return early and leave
                        // productAdapter unchanged.
                        if (!googleBean.isIssucc() || googleBean.getData() == null || googleBean.getData().isEmpty()) {
                            return;
                        }
                        List<String> ids = new ArrayList<>();
                        for (Goods goods : googleBean.getData()) {
                            ids.add(goods.getProductId());
                        }
                        // Product ids are joined with commas, so ids a and b become "a,b". The
                        // product details found are handed to productAdapter.setPriceList.
                        BillingWrapper.getInstance().getProductList(String.join(",", ids), productAdapter::setPriceList);
                    }

                    // Errors are dropped here too, leaving productAdapter as it was.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the shared BillingWrapper connection that initGooglePlay opened.
        BillingWrapper.getInstance().endConnection();
        this.errorHandler = null;
    }
}
