/*
 * Returns the OkHttp builder untouched, so the client keeps OkHttp's default TLS setup.
 */
package com.yandex.pay.core.network.ssl;

import okhttp3.OkHttpClient;

public final class NoOpSSLContextCreator implements SSLContextCreator {

    @Override
    public final OkHttpClient.Builder createSSLConfiguredClient(OkHttpClient.Builder builder) {
        return builder;
    }
}
