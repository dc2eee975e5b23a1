package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.component.DaggerContactUsComponent;
import com.renlalio.ocrtextrecognition.contract.SplashView;
import com.renlalio.ocrtextrecognition.mvp.presenter.ContactUsPresenter;

/**
 * Contact us: customer service QQ, after-sale QQ and phone; a tap on one copies it.
 */
@Route(path = "/ocr/contactUs")
public class ContactUsActivity extends BaseActivity<ContactUsPresenter> implements SplashView {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContactUsComponent.newBuilder().appComponent(appComponent).contactUsModule(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.contact_us_title);
        findViewById(R.id.qqLl).setOnClickListener(v -> mPresenter.copyContact(0));
        findViewById(R.id.afterQqLl).setOnClickListener(v -> mPresenter.copyContact(1));
        findViewById(R.id.phoneLl).setOnClickListener(v -> mPresenter.copyContact(2));
        findViewById(R.id.titleReturnIv).setOnClickListener(v -> killMyself());
    }

    @Override
    public void killMyself() {
        finish();
    }
}
