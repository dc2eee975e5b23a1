// Stand-in for MVPArms (com.jess.arms): the OkHttp interceptor that hands each call to the GlobalHttpHandler
// and logs it at the configured level.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    public enum Level {NONE, REQUEST, RESPONSE, ALL}

    private final GlobalHttpHandler handler;
    private final Level level;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        this.level = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) request = handler.onHttpRequestBefore(chain, request);
        // Only the method, URL and status code are logged, through Timber. MVPArms prints headers
        // and bodies through its log formatter.
        if (level == Level.REQUEST || level == Level.ALL) Timber.d("--> %s %s", request.method(), request.url());
        Response response = chain.proceed(request);
        if (level == Level.RESPONSE || level == Level.ALL) Timber.d("<-- %d %s", response.code(), request.url());
        if (handler == null) return response;
        String body = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        return handler.onHttpResultResponse(body, chain, response);
    }
}
