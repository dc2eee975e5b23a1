/*
 * Shows a web page in an in-app WebView. launch puts the URL under the adWebUrl extra and starts
 * this activity. initData reads the URL back, sets a fixed 详情 title, enables JavaScript and the
 * single-column overview layout, clears the cache and loads the page.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.contract.PromoteWebView;
import com.renlalio.ocrtextrecognition.di.component.DaggerPromoteWebComponent;
import com.renlalio.ocrtextrecognition.di.component.PromoteWebComponent;
import com.renlalio.ocrtextrecognition.mvp.presenter.PromoteWebPresenter;

public class PromoteWebActivity extends BaseActivity<PromoteWebPresenter> implements PromoteWebView {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.webView)
    WebView  webView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PromoteWebComponent.Builder builder = DaggerPromoteWebComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_promote_web;
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The context only builds the Intent; the start itself goes through ArmsUtils.startActivity.
     * The URL travels under the adWebUrl key, which initData reads.
     */
    public static void launch(Context context, String webUrl) {
        Intent intent = new Intent(context, PromoteWebActivity.class);
        intent.putExtra("adWebUrl", webUrl);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleTv.setText("详情");
        String adWebUrl = getIntent().getStringExtra("adWebUrl");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // clearCache(true) also removes disk-cached files. The view is then reset to about:blank
        // and reloaded before the real URL is loaded, so the final loadUrl is the page that ends
        // up shown and it is not served from the cleared cache.
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.reload();
        webView.loadUrl(adWebUrl);
    }
}
