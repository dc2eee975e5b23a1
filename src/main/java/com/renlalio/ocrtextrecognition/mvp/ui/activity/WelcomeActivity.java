/*
 * Shows the splash layout under a dark status bar and leaves the next step to a WelcomePresenter.
 * A Dagger component, built from the app component with this activity as its view, injects the
 * presenter. When data setup runs, the presenter's agreement check starts if a presenter is
 * present. The activity gives the presenter its Activity and a way to finish itself, and shows no
 * loading indicator.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.contract.WelcomeView;
import com.renlalio.ocrtextrecognition.component.DaggerWelcomeComponent;
import com.renlalio.ocrtextrecognition.component.WelcomeComponent;
import com.renlalio.ocrtextrecognition.mvp.presenter.WelcomePresenter;

/**
 * Splash screen. What follows is decided by the presenter through checkAgreement, using this class
 * as its WelcomeView.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeView {

    @BindView(R.id.mSplashContainer)
    FrameLayout mSplashContainer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Both the shared app component and this activity as the view are given to the builder
        // before build(), and the built component then injects this activity.
        WelcomeComponent.Builder builder = DaggerWelcomeComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectWelcomeActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_welcome;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If no presenter was injected, the agreement check is skipped and the splash stays as it
        // is.
        if (null != mPresenter)
            mPresenter.checkAgreement();
    }


    /**
     * This screen has no loading indicator, so showLoading and hideLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Through the WelcomeView interface, the presenter gets the Activity itself as a context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
