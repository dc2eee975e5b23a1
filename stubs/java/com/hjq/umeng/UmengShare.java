// Stand-in for the Umeng wrapper (com.hjq.umeng): a plain stand-in for its share/login set-up.
package com.hjq.umeng;

import android.app.Application;

public final class UmengShare {
    private UmengShare() {
    }

    public static void init(Application application) {
    }
}
