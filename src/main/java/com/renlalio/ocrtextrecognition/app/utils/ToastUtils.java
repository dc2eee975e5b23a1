package com.renlalio.ocrtextrecognition.app.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from anywhere, shown on the main thread with the application context. init must
 * run first, in AppLifecycle.
 */
public class ToastUtils {
    private static Application application;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    public static void showToast(int resId) {
        showToast(application.getString(resId));
    }

    public static void showToast(String text) {
        mainHandler.post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
