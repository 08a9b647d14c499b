/*
 * Takes an OkHttp client builder and returns one configured for TLS connections.
 */
package com.yandex.xplat.common;

import okhttp3.OkHttpClient;

public interface SSLContextCreator {
    OkHttpClient.Builder createSSLConfiguredClient(OkHttpClient.Builder builder);
}
