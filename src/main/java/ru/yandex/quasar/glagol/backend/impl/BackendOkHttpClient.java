package ru.yandex.quasar.glagol.backend.impl;

import okhttp3.OkHttpClient;

/**
 * The HTTP client through which the device grabber sends its requests to the backend host it
 * names; one client per grabber, with OkHttp's default timeouts.
 */
public final class BackendOkHttpClient {
    public final OkHttpClient httpClient;

    public BackendOkHttpClient(String host) {
        this.httpClient = new OkHttpClient();
    }
}
