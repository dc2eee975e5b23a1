/*
 * Shows the contact screen and maps taps to actions. setupActivityComponent injects the presenter,
 * initView sets a dark status bar and returns the layout, and initData sets the title.
 * onViewClicked is bound to four views. The return icon finishes the screen. Each contact row
 * passes an index to the presenter's copyContact: 0 for qqLl, 1 for afterQqLl and 2 for phoneLl.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.component.DaggerContactUsComponent;
import com.renlalio.ocrtextrecognition.contract.ContactUsView;
import com.renlalio.ocrtextrecognition.mvp.presenter.ContactUsPresenter;

/**
 * Contact us: customer service QQ, after-sale QQ and phone; a tap on one copies it.
 */
@Route(path = "/ocr/contactUs")
public class ContactUsActivity extends BaseActivity<ContactUsPresenter> implements ContactUsView {

    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // After the component is built with the app component and this view, inject fills the
        // injected members, including the mPresenter used below.
        DaggerContactUsComponent.newBuilder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.contact_us_title);
    }

    /**
     * A single handler serves all four ids and branches on the clicked view's id.
     */
    @OnClick({R.id.titleReturnIv, R.id.qqLl, R.id.afterQqLl, R.id.phoneLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleReturnIv:
                killMyself();
                break;
            case R.id.qqLl:
                // These indexes must stay in the same order as the contacts the presenter copies.
                mPresenter.copyContact(0);
                break;
            case R.id.afterQqLl:
                mPresenter.copyContact(1);
                break;
            case R.id.phoneLl:
                mPresenter.copyContact(2);
                break;
            // Only the four ids listed in @OnClick are bound, so this branch is not reached
            // through this handler.
            default:
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
