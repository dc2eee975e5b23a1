/*
 * Shows the VIP screen. initData sets the title and calls the presenter's initView, which can
 * reach vipRv through getRecyclerView, and then hides the buy button. A buy tap first checks that
 * a user with a non-empty id is cached in AppCache. If so, it asks the presenter to buy; otherwise
 * it shows a login toast. The back icon finishes the activity.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.VipCenterView;
import com.renlalio.ocrtextrecognition.component.DaggerVipCenterComponent;
import com.renlalio.ocrtextrecognition.component.VipCenterComponent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.presenter.VipCenterPresenter;

import io.reactivex.annotations.NonNull;

/**
 * vip中心页面
 */
@Route(path = "/ocr/vipCenter")
public class VipCenterActivity extends BaseActivity<VipCenterPresenter> implements VipCenterView {

    @BindView(R.id.titleReturnIv)
    ImageView titleReturnIv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.vipRv)
    RecyclerView vipRv;

    @BindView(R.id.toBuy)
    TextView toBuyTv;

    @OnClick(R.id.titleReturnIv)
    public void onViewClicked() {
        closePage();
    }

    @OnClick(R.id.toBuy)
    public void onBuyClicked() {
        // A null user and a user whose id is null or "" both count as not logged in, because
        // TextUtils.isEmpty treats null and empty alike.
        UserBean userBean = AppCache.getUserBean();

        if(userBean == null || TextUtils.isEmpty(userBean.getId())) { //未登录
            ToastUtils.showToast(R.string.personal_please_login);
            return;
        }

        // Reached only when a cached user with a non-empty id exists.
        mPresenter.buyVipItem();

    }

    @Override
    public int initView(final Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_vip_center;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder gets the app component and this view before build(); inject(this) then fills
        // this activity's injected members.
        VipCenterComponent.VipCenterComponentBuilder builder = DaggerVipCenterComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.vip_center_title);
        // The presenter's initView runs after the title is set and before the buy button is
        // hidden.
        mPresenter.initView();
        // The buy button is hidden once data is set up, so onBuyClicked runs only if something makes
        // toBuyTv visible again.
        toBuyTv.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Gives the presenter vipRv through the VipCenterView contract.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return vipRv;
    }
}
