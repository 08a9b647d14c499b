/*
 * Supplies the image-search OkHttpClient lazily. The constructor only wraps its three dependencies
 * in a Kotlin Lazy. The first create() call builds the client through UtilsKtSupplier, and later
 * calls return that same cached instance.
 */
package com.yandex.imagesearch;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.chatlist.UtilsKtSupplier;

import kotlin.LazyKt;
import kotlin.Lazy;

import okhttp3.OkHttpClient;

import ru.yandex.searchplugin.config.YandexSearchCountryProviderImpl;

public final class SearchAppImageSearchOkHttpClientFactory implements ImageSearchOkHttpClientFactory {
    public final Lazy okHttpClient$delegate;

    public SearchAppImageSearchOkHttpClientFactory(ChromiumUrlFetcherFactory urlFetcherFactory, YandexSearchCountryProviderImpl searchCountryProviderImpl, BrowserLoadingController browserLoadingController) {
        // No client is built here. The supplier runs only when getValue() is first called, so
        // construction stays cheap.
        this.okHttpClient$delegate = LazyKt.lazy(new UtilsKtSupplier(searchCountryProviderImpl, urlFetcherFactory, browserLoadingController, 3));
    }

    @Override // com.yandex.imagesearch.ImageSearchOkHttpClientFactory
    public final OkHttpClient create() {
        // The cast relies on the supplier producing an OkHttpClient.
        return (OkHttpClient) this.okHttpClient$delegate.getValue();
    }
}
