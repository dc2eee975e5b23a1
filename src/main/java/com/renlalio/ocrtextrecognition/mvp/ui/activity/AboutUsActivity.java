/*
 * Shows the app's About page, which names the logged-in account, or a not-logged-in message when
 * there is none. The Dagger component injects the presenter before the view is set up. A tap on
 * the account line asks the presenter to copy the account, and the back icon closes the screen.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.component.DaggerAboutUsComponent;
import com.renlalio.ocrtextrecognition.contract.AboutUsView;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.presenter.AboutUsPresenter;

/**
 * About us: the app's name and the logged-in account, which a tap copies.
 */
@Route(path = "/ocr/aboutUs")
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsView {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.accountTv)
    TextView accountTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The activity passes itself as the AboutUsView, and inject sets mPresenter, which the
        // click handler relies on.
        DaggerAboutUsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The status bar is set here, before the layout id is returned for the base class to
        // inflate.
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.about_us_title);
        UserBean userBean = AppCache.getUserBean();
        // The account line is filled only for a user whose account is not empty; a null user and a
        // blank account both show the not-logged-in text.
        if (userBean != null && !TextUtils.isEmpty(userBean.getAccount())) {
            accountTv.setText(getString(R.string.about_us_account, userBean.getAccount()));
        } else {
            accountTv.setText(R.string.personal_not_logged_in);
        }
    }

    @OnClick({R.id.titleReturnIv, R.id.accountTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleReturnIv:
                killMyself();
                break;
            case R.id.accountTv:
                // The tap is passed on even when no one is logged in; what gets copied then
                // depends on the presenter.
                mPresenter.copyAccount();
                break;
            default:
                break;
        }
    }

    @Override
    public void killMyself() {
        // Both the back icon and any other caller of killMyself end up simply finishing the
        // activity.
        finish();
    }
}
