// Stand-in for the Umeng wrapper (com.hjq.umeng): a plain stand-in; statistics are not sent anywhere.
package com.hjq.umeng;

import android.app.Application;

public final class UmengClient {
    private static boolean initialized;

    private UmengClient() {
    }

    /** Before the user agrees: nothing is collected. */
    public static void preInit(Application application) {
    }

    /** After the user agrees. */
    public static void init(Application application) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
