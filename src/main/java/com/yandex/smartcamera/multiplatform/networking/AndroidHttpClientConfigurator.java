/*
 * Hands an existing OkHttpClient to Ktor's OkHttp engine, so requests share that client's
 * settings, interceptors and connection pool.
 */
package com.yandex.smartcamera.multiplatform.networking;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import okhttp3.OkHttpClient;

public final class AndroidHttpClientConfigurator {
    public final OkHttpClient okHttp;

    public AndroidHttpClientConfigurator(OkHttpClient okHttpClient) {
        this.okHttp = okHttpClient;
    }

    /** The engine runs on the app's own OkHttp client. */
    public final void configure(OkHttpConfig config) {
        config.setPreconfigured(okHttp);
    }
}
