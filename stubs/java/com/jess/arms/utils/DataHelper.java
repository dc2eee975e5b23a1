// Stand-in for MVPArms (com.jess.arms): small values kept in the app's SharedPreferences.
package com.jess.arms.utils;

import android.content.Context;

public final class DataHelper {
    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    public static int getIntergerSF(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void setStringSF(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
