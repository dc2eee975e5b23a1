/*
 * Runs the first-launch guide: a ViewPager of three pages and an enter button that leads to the
 * main screen. initData inflates the pages and hands them, with their icons, to ImagePagerAdapter.
 * The button records in AppCache that the guide was shown, then navigates through ARouter and
 * finishes this activity once the main screen is reached.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.component.DaggerGuideComponent;
import com.renlalio.ocrtextrecognition.component.GuideComponent;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.contract.GuideView;
import com.renlalio.ocrtextrecognition.mvp.presenter.GuidePresenter;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideView {

    @BindView(R.id.guideVp)
    ViewPager guideVp;
    @BindView(R.id.enterBtn)
    Button enterBtn;
    private ArrayList<View> pages = new ArrayList<>();
    /**
     * One icon per page; the three entries line up with the three pages added in initData.
     */
    private int[] pageIcons = {R.mipmap.icon_guide01, R.mipmap.icon_guide02, R.mipmap.icon_guide03};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GuideComponent.Builder builder = DaggerGuideComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        guideVp.setCurrentItem(0);
        // Three pages come from the same guide_view layout, each inflated without a parent; their
        // count matches the three entries of pageIcons.
        pages.add(getLayoutInflater().inflate(R.layout.guide_view, null));
        pages.add(getLayoutInflater().inflate(R.layout.guide_view, null));
        pages.add(getLayoutInflater().inflate(R.layout.guide_view, null));
        guideVp.setAdapter(new ImagePagerAdapter(pages, pageIcons));
    }

    @Override
    public void killMyself() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.enterBtn)
    public void onViewClicked() {
        // The first run is over: later launches go from the welcome screen straight to the main screen.
        AppCache.setGuide(true);
        ARouter.getInstance()
                .build("/ocr/main")
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        killMyself();
                    }
                });
    }
}
