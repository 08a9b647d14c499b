/*
 * Interceptor that passes each request on unchanged and returns the chain's response as it is.
 */
package com.yandex.pay.core.network.interceptor;

import okhttp3.Interceptor;

import okhttp3.Response;

public final class TovarischInterceptor implements Interceptor{
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        return chain.proceed(chain.request());
    }
}
