/*
 * Implements the framework's global HTTP hook as a pass-through. The request comes back unchanged
 * before sending and the response unchanged after, and the constructor does not keep its Context.
 */
package com.renlalio.ocrtextrecognition.app;

import android.content.Context;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NoOpInterceptor implements GlobalHttpHandler {

    public NoOpInterceptor(Context context) {

    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        return request;
    }

    @Override
    public Response onHttpResultResponse(String url, Interceptor.Chain chain, Response response) {
        return response;
    }
}
