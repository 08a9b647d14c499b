package com.yandex.browser.yazeka.beta.mode.data;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.feedsdk.di.FlexModule$$ExternalSyntheticLambda1;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class YazekaBetaModeOkHttpClientProvider {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl okHttpClientFactoryConfig;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl interceptorsProvider;
    public final SynchronizedLazyImpl okHttpClient$delegate;

    public YazekaBetaModeOkHttpClientProvider(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl okHttpClientFactoryConfig, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl interceptorsProvider) {
        this.okHttpClientFactoryConfig = okHttpClientFactoryConfig;
        this.interceptorsProvider = interceptorsProvider;
        // The client is built on first access through okHttpClient$delegate and then reused.
        // SynchronizedLazyImpl guards that first build, so concurrent callers share one instance.
        this.okHttpClient$delegate = LazyKt__LazyJVMKt.lazy(new FlexModule$$ExternalSyntheticLambda1(this, 4));
    }
}
