/*
 * Decides where the launch screen goes next. checkAgreement clears the cache directory. For a user
 * who has passed the guide, it waits and then opens MainActivity or a splash ad. Otherwise it
 * shows the agreement dialog, and on refusal a second confirmation dialog. Agreeing in either
 * dialog records the open time, grants five free uses and opens GuideActivity. Refusing the second
 * dialog exits the app. Every path that leaves the screen calls killMyself, but only while the
 * view is still attached.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.yuanli.ad.manager.AdManager;
import com.yuanli.ad.splash.SplashAd;
import com.renlalio.ocrtextrecognition.app.AppLifecycle;
import com.renlalio.ocrtextrecognition.app.config.PathConstants;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.FileUtils;
import com.renlalio.ocrtextrecognition.contract.WelcomeView;
import com.renlalio.ocrtextrecognition.contract.IWelcomeModel;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.GuideActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.MainActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.AgainDialog;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.AgreementDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelcomePresenter extends BasePresenter<IWelcomeModel, WelcomeView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * A new SplashAd replaces the old one on each showSplashAd call.
     */
    private SplashAd splashAd;

    public WelcomePresenter(IWelcomeModel model, WelcomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses either dialog that may still be showing when the screen ends.
        AgainDialog.dismissAgain();
        AgreementDialog.dismissAgreement();
    }

    private void jumpAfterDelay(Activity activity, boolean isAd, long delayMillis) {
        // Uses the calling thread's looper, so this method must be called from a thread that has
        // one, such as the main thread.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> {
            // The ad runs only when it was requested and debug mode is off. In every other case,
            // including a requested ad in debug mode, MainActivity opens straight away.
            if (isAd && !AppLifecycle.debugMode) {
                Log.e(TAG, "");
                showSplashAd();
            } else {
                ArmsUtils.startActivity(MainActivity.class);
                if (mRootView != null) {
                    mRootView.killMyself();
                }
            }
            // Once the jump has run, clears anything else still queued on this handler.
            handler.removeCallbacksAndMessages(null);
        }, delayMillis);
    }

    private void showAgainDialog() {
        AgainDialog.showAgain(mRootView.getActivity(), new AgainDialog.AgainCallback() {
            @Override
            public void onAgree() {
                AgainDialog.dismissAgain();
                goToGuide();
            }

            @Override
            public void onDisagree() {
                ArmsUtils.exitApp();
            }
        });
    }

    private void goToGuide() {
        // Sets first-run state: the current time as the open date and a free count of five.
        AppCache.setOpenDate(System.currentTimeMillis());
        AppCache.setFreeCount(5);
        ArmsUtils.startActivity(GuideActivity.class);
        if (mRootView != null) {
            mRootView.killMyself();
        }
    }


    private void showSplashAd() {
        // The ad SDK is initialised on every call, just before the ad is built.
        AdManager.init(mRootView.getActivity());
        splashAd = new SplashAd();
        splashAd.show(mRootView.getActivity(), new SplashAd.Listener() {
            // Close, error and render failure all end the same way: open MainActivity and close
            // this screen. onShow does nothing, so the screen waits for one of those three
            // callbacks.
            @Override
            public void onClose() {
                Log.e(TAG, "onClose 广告: " + "1");
                ArmsUtils.startActivity(MainActivity.class);
                if (mRootView != null) {
                    mRootView.killMyself();
                }
            }

            @Override
            public void onError(String errorMessage) {
                Log.e(TAG, "onError 广告: " + errorMessage);
                ArmsUtils.startActivity(MainActivity.class);
                if (mRootView != null) {
                    mRootView.killMyself();
                }
            }

            @Override
            public void onRenderFail(String errorMessage) {
                Log.e(TAG, "onRenderFail 广告: " + errorMessage);
                ArmsUtils.startActivity(MainActivity.class);
                if (mRootView != null) {
                    mRootView.killMyself();
                }
            }

            @Override
            public void onShow() {

            }
        });
    }

    @SuppressLint("CheckResult")
    public void checkAgreement() {
        if (AppCache.isGuide()) {
            // A stored flag of 1 chooses the ad path after 500 ms. Any other value opens
            // MainActivity after 2000 ms.
            if (DataHelper.getIntergerSF(mRootView.getActivity(), "") == 1) {
                jumpAfterDelay(mRootView.getActivity(), true, 500);
            } else {
                jumpAfterDelay(mRootView.getActivity(), false, 2000);
            }
            // The cache directory is cleared on both branches. On this one it happens after the
            // delayed jump is scheduled but before it fires.
            FileUtils.deleteDir(PathConstants.cacheDir);
        } else {
            FileUtils.deleteDir(PathConstants.cacheDir);
            AgreementDialog.showAgreement(mRootView.getActivity(), new AgreementDialog.AgreementCallback() {
                @Override
                public void onAgree() {
                    AgreementDialog.dismissAgreement();
                    goToGuide();
                }

                @Override
                public void onDisagree() {
                    AgreementDialog.dismissAgreement();
                    // Refusing the agreement does not exit yet; the second dialog makes that
                    // decision.
                    showAgainDialog();
                }
            });
        }
    }

}
