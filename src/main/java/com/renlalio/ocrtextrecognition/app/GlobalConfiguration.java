package com.renlalio.ocrtextrecognition.app;

import com.jess.arms.integration.ConfigModule;

import com.jess.arms.base.delegate.AppLifecycles;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.a.b.a;
import com.jess.arms.a.b.n;
import com.jess.arms.http.imageloader.glide.b;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GlobalConfiguration implements  ConfigModule {
    @Override
    public void a(Context context, n.b builder) {
        // Request logging is set to NONE, so this level logs no request or response.
        builder.a(RequestInterceptor.Level.NONE);
        builder.a("https://api.github.com");
        builder.a(new b());
        builder.a(new NoOpInterceptor(context));
        builder.a(new ResponseErrorListenerImpl());
        builder.a((a.a_2) (context1, builder1) -> {
            builder1.c();
            builder1.b();
        });

        // Left empty, so this builder keeps whatever it already has.
        builder.a((com.jess.arms.a.b.f_2.c_2) (context1, builder1) -> {
        });

        builder.a((com.jess.arms.a.b.f_2.b) (context1, builder1) -> {
            // A write that stalls for more than 10 seconds times out. Other timeouts keep the
            // builder's values.
            builder1.writeTimeout(10, TimeUnit.SECONDS);
        });

        builder.a((context1, builder1) -> {
            builder1.a(true);
            return null;
        });
    }

    /**
     * Registers AppLifecycle so its application hooks run. The two methods below register activity
     * and fragment callbacks in the same way.
     */
    @Override
    public void b(Context context, List<AppLifecycles> list) {
        list.add(new  AppLifecycle());
    }

    @Override
    public void c(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new FragmentLogger());
    }
}
