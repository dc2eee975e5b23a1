package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.umeng.UmengClient;
import com.hjq.umeng.UmengShare;
import com.iflytek.cloud.SpeechUtility;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.contract.MainView;
import com.renlalio.ocrtextrecognition.contract.IMainModel;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.BaseResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TokenResp;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.FragmentListAdapter;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.HomeFragment;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.PersonalFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Start-up work of the main screen: the SDKs that wait for the user's agreement, the default
 * languages, the ad switch, the Baidu OCR token, and the two pages with their tab bar.
 */
public class MainPresenter extends BasePresenter<IMainModel, MainView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /** Baidu tokens live 30 days; one is fetched again a day before that. */
    private static final long TOKEN_LIFETIME = 29L * 24 * 60 * 60 * 1000;

    public MainPresenter(IMainModel model, MainView rootView) {
        super(model, rootView);
    }

    /** The SDK setup that AppLifecycle leaves until the user has agreed to the terms. */
    public void initThirdPartySdks() {
        UmengClient.init(application);
        UmengShare.init(application);
        SpeechUtility.createUtility(application.getApplicationContext(), "appid=" + "YOUR_IFLYTEK_APP_ID");
    }

    /** Stores Chinese to English when no source language has been chosen yet. */
    public void ensureTranslationDefaults() {
        TextTranslationBean bean = AppCache.getTextTranslationBean();
        if (bean != null && !TextUtils.isEmpty(bean.getSl_type())) return;
        bean = new TextTranslationBean();
        bean.setSl_type("中文");
        bean.setBsl_type("zh");
        bean.setGsl_type("zh");
        bean.setTl_type("英文");
        bean.setBtl_type("en");
        bean.setGtl_type("en");
        bean.setBaidu_img("CHN_ENG");
        AppCache.setTextTranslationBean(bean);
    }

    /** Stores the ad switch under the key the splash and home screens read: 1 = ads on, 0 = off. */
    public void loadAdSwitch() {
        mModel.getAdSwitch(Api.appName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        DataHelper.setIntergerSF(application, "", "1".equals(resp.getStatus()) ? 1 : 0);
                    }
                });
    }

    /** Fetches the Baidu OCR token when there is none or it is about to expire. */
    public void refreshBaiduToken() {
        if (!TextUtils.isEmpty(AppCache.getBaiduToken())
                && System.currentTimeMillis() - AppCache.getTokenTime() < TOKEN_LIFETIME) return;
        mModel.getBaiDuToken("YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TokenResp>(errorHandler) {
                    @Override
                    public void onNext(TokenResp resp) {
                        if (TextUtils.isEmpty(resp.getAccess_token())) return;
                        AppCache.setBaiduToken(resp.getAccess_token());
                        AppCache.setTokenTime(System.currentTimeMillis());
                    }
                });
    }

    /** Home and Personal pages; the tab bar and the pager follow each other. */
    public FragmentListAdapter setupViewPager(ViewPager viewPager, RadioGroup radioGroup) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new PersonalFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(mRootView.getMainFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId))));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                radioGroup.check(radioGroup.getChildAt(position).getId());
            }
        });
        radioGroup.check(radioGroup.getChildAt(0).getId());
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
