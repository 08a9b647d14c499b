/*
 * Supplies a single OkHttpClient for the beta mode data package. The constructor stores two
 * providers taken from the application component and registers a kotlin.Lazy whose initializer
 * receives this instance. getOkHttpClient is the only read path, and it returns that lazily built
 * client. Callers should not assume a new client per call.
 */
package com.yandex.browser.yazeka.beta.mode.data;

import kotlin.LazyKt;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.feedsdk.di.FlexModule$$ExternalSyntheticLambda1;

import okhttp3.OkHttpClient;


public final class YazekaBetaModeOkHttpClientProvider {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl okHttpClientFactoryConfig;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl interceptorsProvider;
    public final kotlin.Lazy okHttpClient$delegate;

    public YazekaBetaModeOkHttpClientProvider(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl okHttpClientFactoryConfig, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl interceptorsProvider) {
        this.okHttpClientFactoryConfig = okHttpClientFactoryConfig;
        this.interceptorsProvider = interceptorsProvider;
        // The client is built on first access through okHttpClient$delegate and then reused.
        // kotlin.Lazy guards that first build, so concurrent callers share one instance.
        this.okHttpClient$delegate = LazyKt.lazy(new FlexModule$$ExternalSyntheticLambda1(this, 4));
    }

    public final OkHttpClient getOkHttpClient() {
        // The default kotlin.Lazy mode is synchronized, so after the first build every later call
        // returns the cached client without taking the lock again.
        return (OkHttpClient) okHttpClient$delegate.getValue();
    }
}
