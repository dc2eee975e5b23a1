/*
 * Holds one static OkHttp client and Retrofit builder, set up in a static block when the class
 * loads, and exposes GoogleApiService and a shared MapToResponseUtils signer. The fields
 * initialize in textual order, so the cache directory, the client and then the service exist
 * before the signer is created.
 */
package com.renlalio.ocrtextrecognition.app.google;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.utils.LogUtils;
import com.renlalio.ocrtextrecognition.app.AppLifecycle;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetUtils {
    /**
     * 10485760 bytes is 10 × 1024 × 1024, a 10 MiB HTTP cache.
     */
    private static final int cacheSize = 10485760;
    private static OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    /**
     * Needs AppLifecycle.context set before NetUtils is first touched, or class initialization
     * fails.
     */
    private static final File httpCacheDirectory = new File(AppLifecycle.context.getCacheDir(), "responses");
    private static final Cache cache = new Cache(httpCacheDirectory, cacheSize);
    private static final Gson gson;
    private static final HttpLoggingInterceptor httpLoggingInterceptor;
    private static final OkHttpClient okHttpClient;
    private static final Retrofit.Builder builder;
    public static final GoogleApi GoogleApiService;
    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();

        // Level.BODY logs request and response headers and bodies.
        httpLoggingInterceptor = new HttpLoggingInterceptor(message ->{
            LogUtils.debugInfo("RetrofitLog", "RetrofitBack = " + message);
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        
        // Connecting times out after 10 seconds, and reading and writing after 60 seconds each.
        okHttpClient = okHttpClientBuilder.cache(cache).connectTimeout(10L, TimeUnit.SECONDS).addInterceptor(httpLoggingInterceptor).writeTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).build();
        builder = new Retrofit.Builder();
        GoogleApiService = createService(GoogleApi.class, GoogleApi.IP);
    }
    /**
     * One signer instance is shared by every request built through it.
     */
    public static final  MapToResponseUtils mapToResponseUtils = new MapToResponseUtils();
    /**
     * The static builder is reused, and Retrofit.Builder keeps the factories added earlier, so
     * each call sets the base URL again and adds another call adapter and converter factory.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return builder.baseUrl(baseUrl).client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(serviceClass);
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
