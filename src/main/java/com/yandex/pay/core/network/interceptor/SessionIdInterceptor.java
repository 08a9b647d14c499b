/*
 * OkHttp interceptor that adds the session id given at construction to every request as a header.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.models.session.SessionId;

import okhttp3.Interceptor;

import okhttp3.Request;
import okhttp3.Response;

public final class SessionIdInterceptor implements Interceptor {
    public final SessionId sessionId;

    public SessionIdInterceptor(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();
        // There is no null check here, unlike the form id interceptor, so the session value is
        // always added.
        String value = this.sessionId.value;
        // addHeader appends rather than replaces any existing header of this name.
        builder.addHeader("x-pay-session-id", value);
        return chain.proceed(builder.build());
    }

}
