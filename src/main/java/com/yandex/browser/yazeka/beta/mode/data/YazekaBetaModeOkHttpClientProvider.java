package com.yandex.browser.yazeka.beta.mode.data;

import kotlin.LazyKt;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.FlexModuleProviders;

import okhttp3.OkHttpClient;


public final class YazekaBetaModeOkHttpClientProvider {
    public final Lazy okHttpClientFactoryConfig;
    public final Lazy interceptorsProvider;
    public final kotlin.Lazy okHttpClient$delegate;

    public YazekaBetaModeOkHttpClientProvider(Lazy okHttpClientFactoryConfig, Lazy interceptorsProvider) {
        this.okHttpClientFactoryConfig = okHttpClientFactoryConfig;
        this.interceptorsProvider = interceptorsProvider;
        // The client is built on first access through okHttpClient$delegate and then reused.
        // kotlin.Lazy guards that first build, so concurrent callers share one instance.
        this.okHttpClient$delegate = LazyKt.lazy(new FlexModuleProviders(this, 4));
    }

    public final OkHttpClient getOkHttpClient() {
        return (OkHttpClient) okHttpClient$delegate.getValue();
    }
}
