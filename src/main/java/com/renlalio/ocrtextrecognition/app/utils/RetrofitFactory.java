/*
 * Builds Retrofit service proxies that share one lenient Gson, a 10 MB on-disk response cache and
 * a body-level logging interceptor. The static fields read the application context through
 * ContextHolder, so setContext must have been called before this class is first touched.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {

	private static Retrofit.Builder retrofitBuilder;
	private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
	/**
	 * Evaluated when the class loads; getContext throws there if no context was set.
	 */
	private static File cacheDir = new File(ContextHolder.getContext().getCacheDir(), "responses");
	private static int cacheSize = 10 * 1024 * 1024;
	private static Cache  cache = new Cache(cacheDir, cacheSize);
	private static Gson gson;
	private static HttpLoggingInterceptor loggingInterceptor;

	static {
		GsonBuilder builder = new GsonBuilder();
		// Lenient mode lets Gson accept slightly malformed JSON.
		builder.setLenient();
		gson = builder.create();

		// Gson is registered before the scalars converter, so Retrofit tries it first for each
		// type.
		retrofitBuilder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(ScalarsConverterFactory.create());
// 设置日志拦截器
		loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {

			}
		});
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
	}

	public static <S> S createService(Class<S> serviceClass, String baseUrl) {
		// Each call builds a client and a Retrofit instance for the given base URL, with 10 s
		// connect and write timeouts and a 30 s read timeout.
		OkHttpClient client = clientBuilder.cache(cache)
				.connectTimeout(10, TimeUnit.SECONDS)
				.addNetworkInterceptor(loggingInterceptor)
				.writeTimeout(10, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.build();
		return retrofitBuilder.baseUrl(baseUrl)
				.client(client)
				.build()
				.create(serviceClass);
	}
}
