/*
 * Supplies the framework's app-wide configuration. applyOptions fills the GlobalConfigModule
 * builder with HTTP logging, image loading, request hook, error listener and Gson, OkHttp and
 * RxCache settings. The three inject methods each add one handler, to the app, activity and
 * fragment lifecycle lists in turn.
 */
package com.renlalio.ocrtextrecognition.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GlobalConfiguration implements  ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // NONE turns off the request and response logging done by RequestInterceptor.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        builder.baseurl("https://api.github.com");
        builder.imageLoaderStrategy(new GlideImageLoaderStrategy());
        // The request hook passes every request and response through unchanged.
        builder.globalHttpHandler(new NoOpInterceptor(context));
        builder.responseErrorListener(new ResponseErrorListenerImpl());
        builder.gsonConfiguration((context1, builder1) -> {
            // Null fields are written as JSON null instead of being dropped, and maps with
            // non-string keys are written as arrays of key-value pairs.
            builder1.serializeNulls();
            builder1.enableComplexMapKeySerialization();
        });

        // Left empty, so Retrofit keeps the framework's own settings.
        builder.retrofitConfiguration((context1, builder1) -> {
        });

        builder.okhttpConfiguration((context1, builder1) -> {
            // Only the write timeout is changed here; the other timeouts stay as the framework
            // sets them.
            builder1.writeTimeout(10, TimeUnit.SECONDS);
        });

        builder.rxCacheConfiguration((context1, builder1) -> {
            // When loading fails, cached data past its lifetime is still returned.
            builder1.useExpiredDataIfLoaderNotAvailable(true);
            return null;
        });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        list.add(new  AppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        list.add(new FragmentLogger());
    }
}
