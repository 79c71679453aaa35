/*
 * Rewrites each outgoing OkHttp request so that it may only be served from the HTTP cache while
 * NetworkUtils reports no network. When a network is up, the request passes through untouched.
 */
package com.brisarex.wireless.common.net;

import android.content.Context;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * While the phone is offline, answers from the cache that RetrofitClient sets up; otherwise the
 * request goes on unchanged.
 */
public class ContextInterceptor implements Interceptor {
    private Context context;

    public ContextInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // FORCE_CACHE makes OkHttp answer with a 504 instead of using the network when no
            // usable cached response exists.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
