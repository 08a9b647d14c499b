/*
 * Contract for adjusting an OkHttp client builder's TLS settings before the client is built.
 */
package com.yandex.pay.core.network.ssl;

import okhttp3.OkHttpClient;

public interface SSLContextCreator {
    OkHttpClient.Builder createSSLConfiguredClient(OkHttpClient.Builder builder);
}
