// Stand-in for GeetolSDK (the vendor's update/statistics SDK): a plain stand-in that only keeps the context.
package com.gtdev5.geetolsdk.mylibrary.initialization;

import android.content.Context;

public final class GeetolSDK {
    private static Context context;

    private GeetolSDK() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
