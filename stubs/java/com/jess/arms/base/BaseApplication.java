// Stand-in for MVPArms (com.jess.arms): the Application. It reads the ConfigModule named in the manifest's
// meta-data (value "ConfigModule"), applies its options, builds the AppComponent, runs the AppLifecycles
// and registers the activity and fragment lifecycle callbacks.
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApplication extends Application implements AppComponent {
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private List<ConfigModule> modules;
    private Gson gson;
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private IRepositoryManager repositoryManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        modules = parseModules(base);
        for (ConfigModule module : modules) module.injectAppLifecycle(base, appLifecycles);
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(this, builder);
            module.injectActivityLifecycle(this, activityLifecycles);
            module.injectFragmentLifecycle(this, fragmentLifecycles);
        }
        buildComponent(builder.build());
        AppManager.getAppManager().init(this);
        registerActivityLifecycleCallbacks(new Tracker());
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) registerActivityLifecycleCallbacks(callbacks);
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onTerminate(this);
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> list = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) return list;
            for (String key : info.metaData.keySet()) {
                if ("ConfigModule".equals(info.metaData.get(key))) {
                    list.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to read the ConfigModule meta-data", e);
        }
        return list;
    }

    private void buildComponent(GlobalConfigModule config) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) config.gsonConfiguration.configGson(this, gsonBuilder);
        gson = gsonBuilder.create();
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.handler, config.printHttpLogLevel));
        if (config.okhttpConfiguration != null) config.okhttpConfiguration.configOkhttp(this, okhttp);
        // A base URL that was never set reaches Retrofit as null, and Retrofit throws. MVPArms
        // falls back to a default URL in that case.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okhttp.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) config.retrofitConfiguration.configRetrofit(this, retrofit);
        // Whatever RxCache the configuration returns is discarded and none is built. MVPArms uses
        // the returned RxCache, or otherwise builds one persisted to its cache directory, for the
        // repository manager.
        if (config.rxCacheConfiguration != null) config.rxCacheConfiguration.configRxCache(this, new RxCache.Builder());
        repositoryManager = new RepositoryManager(retrofit.build());
        rxErrorHandler = RxErrorHandler.builder().with(this).responseErrorListener(config.responseErrorListener).build();
        imageLoader = new ImageLoader(config.imageLoaderStrategy);
    }

    public AppComponent getAppComponent() {
        return this;
    }

    @Override
    public Application application() {
        return this;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    /** Keeps the AppManager's list of open activities and registers the fragment callbacks. */
    private class Tracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppManager.getAppManager().addActivity(activity);
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppManager.getAppManager().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
        }
    }
}
