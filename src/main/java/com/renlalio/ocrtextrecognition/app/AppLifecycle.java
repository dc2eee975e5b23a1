package com.renlalio.ocrtextrecognition.app;

import com.jess.arms.base.delegate.AppLifecycles;

import android.app.Application;
import android.content.Context;

import com.quadalio.ttslibrary.ContextHolder;
import com.alibaba.android.arouter.c.a;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.iflytek.cloud.SpeechUtility;
import com.jess.arms.d.d_2;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.AppContextHolder;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;

public class AppLifecycle implements AppLifecycles {
    public static boolean debugMode=false;
    public static Context context;

    private void initArouter(Application application){
        a.a(application);
    }

    @Override
    public void a(Application application) {
        initArouter(application);
        GeetolSDK.init(application.getApplicationContext());
        context=application;
        ToastUtils.init(application);
        AppContextHolder.setContext(application);
        ContextHolder.init(application);
        com.hjq.umeng.b.b(application);
        // The calls in this block run only when AppCache.isGuide() is true at startup. Otherwise
        // these SDKs are not initialized here.
        if(AppCache.isGuide()){
            com.hjq.umeng.b.a(application);
            com.hjq.umeng.a.b(application);
            SpeechUtility.createUtility(application.getApplicationContext(), "appid=" + "YOUR_IFLYTEK_APP_ID");
        }

        d_2.a(false);
    }

    @Override
    public void b(Application application) {

    }

    @Override
    public void attachBaseContext(Context base) {

    }
}
