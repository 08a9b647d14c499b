package com.yandex.smartcamera.multiplatform.networking;

import okhttp3.OkHttpClient;

/**
 * Only holds the OkHttp client it was built with; adds no configuration.
 */
public final class AndroidHttpClientConfigurator {
    public final OkHttpClient okHttp;

    public AndroidHttpClientConfigurator(OkHttpClient okHttpClient) {
        this.okHttp = okHttpClient;
    }
}
