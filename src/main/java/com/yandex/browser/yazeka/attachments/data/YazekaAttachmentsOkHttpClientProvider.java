/*
 * Supplies an OkHttpClient for attachment uploads, built lazily with every interceptor from the
 * injected set.
 */
package com.yandex.browser.yazeka.attachments.data;

import kotlin.LazyKt;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Lazy;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class YazekaAttachmentsOkHttpClientProvider {

    public final Provider<Set<Interceptor>> interceptorsProvider;
    public final Provider okHttpClientFactoryConfig;
    public final Lazy<OkHttpClient> okHttpClientLazy;

    public YazekaAttachmentsOkHttpClientProvider(Provider okHttpClientFactoryConfig, Provider<Set<Interceptor>> interceptorsProvider) {
        this.okHttpClientFactoryConfig = okHttpClientFactoryConfig;
        this.interceptorsProvider = interceptorsProvider;
        // The client is created once, on the first read of okHttpClientLazy, and Kotlin's lazy
        // synchronizes that first build; interceptors are taken from the provider at that moment
        // and added in set iteration order.
        this.okHttpClientLazy = LazyKt.lazy(() -> {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : this.interceptorsProvider.get()) {
                builder.addInterceptor(interceptor);
            }
            return builder.build();
        });
    }

}
