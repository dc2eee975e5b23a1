/*
 * Declares the Retrofit endpoints NetUtils builds; both POST a form body and return an RxJava
 * Observable of the wrapped response.
 */
package com.renlalio.ocrtextrecognition.app.google;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoogleApi {
    
    public static final String IP = "https://api.backend.example/";

    @POST("app/google.goods")
    Observable<GoogleBean<List<Goods>>> goods(@Body RequestBody body);

    @POST("app/google.products")
    Observable<GoogleBean<Object>> products(@Body RequestBody body);
}
