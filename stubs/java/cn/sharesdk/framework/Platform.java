// Stand-in for ShareSDK (cn.sharesdk): a third-party sign-in platform. No platform app or service is here:
// showUser reports what ShareSDK.nextUser / ShareSDK.nextError say (set by a test), else a cancel.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db = new PlatformDb(null, null, null);

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and reads the user; the listener hears later, on the main thread, as the SDK answers later too. */
    public void showUser(String account) {
        final PlatformDb user = ShareSDK.nextUser;
        final Throwable error = ShareSDK.nextError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onError(this, ACTION_USER_INFOR, error);
            } else if (user != null) {
                db = user;
                HashMap<String, Object> res = new HashMap<>();
                res.put("nickname", user.getUserName());
                listener.onComplete(this, ACTION_USER_INFOR, res);
            } else {
                listener.onCancel(this, ACTION_USER_INFOR);
            }
        });
    }
}
