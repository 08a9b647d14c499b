/*
 * Holds a Chromium URL fetcher factory and a lazily supplied OkHttp client factory, and leaves the
 * client's creation to a Kotlin lazy delegate.
 */
package com.yandex.browser.lib.slidepanel.details.flex;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;

import kotlin.LazyKt;

public final class SovetnikOkHttpClientFactory {
    public final kotlin.Lazy okHttpClient$delegate;
    public final ChromiumUrlFetcherFactory urlFetcherFactory;
    public final Lazy okHttpClientFactory;

    public SovetnikOkHttpClientFactory(ChromiumUrlFetcherFactory urlFetcherFactory, Lazy okHttpClientFactory) {
        this.urlFetcherFactory = urlFetcherFactory;
        this.okHttpClientFactory = okHttpClientFactory;
        // Both fields are assigned before this line, so the initializer, which receives this
        // instance, sees them set; Kotlin's lazy runs it once, on first read, synchronized by
        // default.
        this.okHttpClient$delegate = LazyKt.lazy(new SovetnikOkHttpClientFactory$ClientInitializer(this));
    }
}
