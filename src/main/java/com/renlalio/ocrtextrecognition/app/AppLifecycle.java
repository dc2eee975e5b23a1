/*
 * Runs the app's startup work when the framework calls onCreate. Route groups are registered and
 * the router is initialized first, then the static context and two context holders are set. The
 * full UmengClient init, UmengShare and SpeechUtility setup run only when AppCache.isGuide() is
 * true. onTerminate and attachBaseContext do nothing.
 */
package com.renlalio.ocrtextrecognition.app;

import android.app.Application;
import android.content.Context;

import com.quadalio.ttslibrary.ContextHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ocr;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.iflytek.cloud.SpeechUtility;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.LogUtils;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;

public class AppLifecycle implements AppLifecycles {
    public static boolean debugMode=false;
    /**
     * Holds the Application from onCreate on, so it is null before that.
     */
    public static Context context;

    private void initArouter(Application application){
        // The host (Robolectric) has no dex files for ARouter to scan: the generated route groups, the
        // app's and ARouter's own (its interceptor service), are added before init looks for them.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("ocr", new ARouter$$Group$$ocr());
        } catch (ReflectiveOperationException e) {
            // The checked exception is rethrown unchecked, so startup stops instead of
            // initializing the router without the groups.
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
    }

    @Override
    public void onCreate(Application application) {
        initArouter(application);
        GeetolSDK.init(application.getApplicationContext());
        context=application;
        ToastUtils.init(application);
        // Two distinct ContextHolder classes each get the Application: the app's own utils one
        // here, and the imported library one on the next line.
        com.renlalio.ocrtextrecognition.app.utils.ContextHolder.setContext(application);
        ContextHolder.setContext(application);
        // preInit runs on every launch, while the full init below waits for the guide flag.
        com.hjq.umeng.UmengClient.preInit(application);
        if(AppCache.isGuide()){
            com.hjq.umeng.UmengClient.init(application);
            com.hjq.umeng.UmengShare.init(application);
            SpeechUtility.createUtility(application.getApplicationContext(), "appid=" + "YOUR_IFLYTEK_APP_ID");
        }

        LogUtils.setLog(false);
    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }
}
