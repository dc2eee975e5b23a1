// Stand-in for MVPArms (com.jess.arms): hooks a ConfigModule adds to the Application's life.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
