/*
 * Hosts the app's main pager screen. Dagger injects a MainPresenter bound to this view. initData
 * then has the presenter start its SDKs, translation defaults, ad switch and token refresh,
 * removes week-old entries from the cached WordModel list, and lets the presenter build the
 * ViewPager together with its RadioGroup. The returned adapter is kept so activity results can be
 * passed to pages 0 and 1. The back key needs a second press within two seconds to exit.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.FileUtils;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.MainView;
import com.renlalio.ocrtextrecognition.di.component.DaggerMainComponent;
import com.renlalio.ocrtextrecognition.di.component.MainComponent;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.presenter.MainPresenter;

import java.util.Iterator;
import java.util.List;

@Route(path = "/ocr/main")
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * Epoch-millisecond time of the last back press that showed the exit toast. It starts at 0, so
     * the first press always falls outside the two-second window.
     */
    private long lastBackPressTime = 0;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Set only by setupViewPager in initData. onActivityResult depends on it and on the adapter
     * having pages 0 and 1.
     */
    private FragmentPagerAdapter pagerAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_main;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both pages, so each page also receives results meant for the other
        // and must check requestCode itself.
        pagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
        pagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long curTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10,000 ms and 11,500 ms differ by 1,500, so the app exits. A
            // second press at 12,500 ms instead differs by 2,500, so it shows the toast again and
            // restarts the window.
            if (curTime - lastBackPressTime < 2000) {
                // second back press within two seconds leaves the app
                ArmsUtils.exitApp();
            } else {
                ToastUtils.showToast(R.string.main_exit_program);
                lastBackPressTime = System.currentTimeMillis();
            }
            // Returning true consumes the back key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public FragmentManager getMainFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (mPresenter != null) {
            mPresenter.initThirdPartySdks();
            mPresenter.ensureTranslationDefaults();
            mPresenter.loadAdSwitch();
            mPresenter.refreshBaiduToken();
        }

        long currentTime = System.currentTimeMillis();
        List<WordModel> wordDellList = AppCache.getWordDellList();
        Iterator<WordModel> iterator = wordDellList.iterator();
        while (iterator.hasNext()) {
            WordModel wordModel = iterator.next();
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, one week, and still fits in an int.
            // getDate must hold an epoch-millisecond string for parseLong. An entry saved eight
            // days ago has its image file deleted and is removed through the iterator, which
            // avoids a ConcurrentModificationException.
            if(currentTime - Long.parseLong(wordModel.getDate()) > 7 * 24 * 60 * 60 * 1000) {
                FileUtils.deleteFile(wordModel.getImg_path());
                iterator.remove();
            }
        }
        // Writes the pruned list back so the cache no longer points at the deleted image files.
        AppCache.setWordDellList(wordDellList);
        pagerAdapter=mPresenter.setupViewPager(viewPager, radioGroup);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
