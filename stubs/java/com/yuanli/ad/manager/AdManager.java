// Stand-in for the splash-ad SDK (com.yuanli.ad): a plain stand-in, no ad network is reached.
package com.yuanli.ad.manager;

import android.app.Activity;

public final class AdManager {
    private static boolean initialized;

    private AdManager() {
    }

    public static void init(Activity activity) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
