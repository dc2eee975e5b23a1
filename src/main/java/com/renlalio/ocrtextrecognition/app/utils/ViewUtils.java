package com.renlalio.ocrtextrecognition.app.utils;

import android.content.Context;
import android.view.View;

/**
 * Measuring views that are not laid out yet, and dp to pixel conversion.
 */
public class ViewUtils {

    /**
     * Measures the view with no size limit, so getMeasuredWidth/Height give its wanted size.
     */
    public static void measureView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }

    public static int dpToPx(Context context, float dp) {
        return CommonUtils2.dip2px(context, dp);
    }
}
