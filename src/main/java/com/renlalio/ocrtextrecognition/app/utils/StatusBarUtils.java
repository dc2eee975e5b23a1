package com.renlalio.ocrtextrecognition.app.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar looks.
 */
public class StatusBarUtils {

    /**
     * Dark status bar icons over the screen's light background.
     */
    public static void setDarkStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
