/*
 * Stand-in for com.facebook.stetho.okhttp3.StethoInterceptor (a network inspector bridge), which
 * no registry serves. Written from this app's one call: an OkHttp interceptor that passes the
 * call on unchanged.
 */
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
