// Stand-in for the splash-ad SDK (com.yuanli.ad): a plain stand-in that has no ad to show and says so.
package com.yuanli.ad.splash;

import android.app.Activity;

import com.yuanli.ad.manager.AdManager;

public class SplashAd {
    public interface Listener {
        void onClose();

        void onError(String errorMessage);

        void onRenderFail(String errorMessage);

        void onShow();
    }

    public void show(Activity activity, Listener listener) {
        activity.runOnUiThread(() -> listener.onError(AdManager.isInitialized() ? "no ad" : "AdManager not initialized"));
    }
}
