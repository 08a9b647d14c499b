/*
 * Holds one process-wide OkHttp client in a static field and reports whether that field has been
 * set, reading it under the provider object's lock.
 */
package ru.yandex.mt.network.provider;

import okhttp3.OkHttpClient;

public final class SharedOkHttpClientProvider {

    public static OkHttpClient sharedOkHttpClient;

    public static final SharedOkHttpClientProvider INSTANCE = new SharedOkHttpClientProvider();

    public static final SharedOkHttpClientProvider instance = SharedOkHttpClientProvider.INSTANCE;

    public final boolean isInitialized() {
        boolean initialized;
        synchronized (this) {
            initialized = sharedOkHttpClient != null;
        }
        return initialized;
    }
}
