// Stand-in for MVPArms (com.jess.arms): app-wide helpers the screens call.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Shows a short message over the current screen. */
    public static void snackbarText(String text) {
        Context context = AppManager.getAppManager().getTopActivity();
        // Shows a Toast rather than the Snackbar MVPArms shows, and shows nothing when no activity
        // is open.
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
