/*
 * Opens and shows one agreement page. startAgreementActivity stores the type index in the intent.
 * setupActivityComponent injects the presenter, and initView sets a dark status bar and returns
 * the layout. initData reads the index back and uses it to pick a title and a URL string, then
 * appends the app name to that URL. The back icon finishes the screen through killMyself.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.component.AgreementComponent;
import com.renlalio.ocrtextrecognition.component.DaggerAgreementComponent;
import com.renlalio.ocrtextrecognition.contract.AgreementView;
import com.renlalio.ocrtextrecognition.mvp.presenter.AgreementPresenter;

/**
 * Shows one of the agreements in a WebView: 0 the user agreement, 1 the privacy policy, 2 the pay
 * agreement.
 */
public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementView {
    /**
     * This is the intent key that startAgreementActivity writes and initData reads.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * TITLES and URLS are parallel arrays, so index i in one matches index i in the other; a valid
     * type is 0, 1 or 2.
     */
    private static final int[] TITLES = {R.string.login_user_agreement, R.string.login_privacy_policy, R.string.pay_agreement};
    private static final int[] URLS = {R.string.agreement_url, R.string.privacy_url, R.string.pay_agreement_url};

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.webView)
    WebView webView;

    public static void startAgreementActivity(Context context, int type) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The builder receives the app component and this view, and inject then fills this
        // activity's injected members.
        AgreementComponent.Builder builder = DaggerAgreementComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra falls back to 0, the first entry of both arrays; any index outside 0 to
        // 2 runs past the end of the arrays.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        titleTv.setText(TITLES[type]);
        // The app name is appended with no separator. For example, type 1 loads the privacy_url
        // string followed directly by app_name.
        webView.loadUrl(getString(URLS[type]) + getString(R.string.app_name));
    }

    @OnClick(R.id.backIv)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
