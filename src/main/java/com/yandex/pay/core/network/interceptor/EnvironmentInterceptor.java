/*
 * OkHttp interceptor that adds an environment header to requests bound for two fixed payment
 * hosts, taking the value from the Environment given at construction. Requests to every other host
 * are rebuilt and passed on with no header added.
 */
package com.yandex.pay.core.network.interceptor;

import android.net.Uri;

import com.yandex.pay.core.network.models.environment.Environment;

import java.util.Set;

import kotlin.collections.ArraysKt;

import okhttp3.Interceptor;

import okhttp3.Request;

import okhttp3.Response;

public final class EnvironmentInterceptor implements Interceptor {
    public final Environment environment;
    public final Set mobpaymentHosts;
    
    public EnvironmentInterceptor(Environment environment) {
        this.environment = environment;
        // Only the host part of each URL is kept, so a request matches by exact host name whatever
        // its scheme, port or path.
        this.mobpaymentHosts = ArraysKt.toSet(new String[]{Uri.parse("https://payments.example/").getHost(), Uri.parse("https://payments-test.example/").getHost()});
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        String host = request.url().host();
        Request.Builder builder = request.newBuilder();
        // The environment header is sent only to the payment API hosts
        if (this.mobpaymentHosts.contains(host)) {
            String environmentValue = this.environment.environmentValue;
            // header() replaces any existing value under this name instead of adding a second one.
            builder.header("X-Pay-Environment", environmentValue);
        }

        return chain.proceed(builder.build());
    }
}
