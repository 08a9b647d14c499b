/*
 * Builds one OkHttpClient lazily from four injected dependencies. The constructor only stores a
 * kotlin lazy delegate, so none of the dependencies are touched until create is first called.
 * kotlin's default lazy is synchronized, so every create call returns the same instance, built
 * once.
 */
package ru.yandex.searchplugin.smartcamera;

import com.yandex.android.websearch.net.OkHttpClientFactory;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

import okhttp3.OkHttpClient;

public final class SearchAppSmartCameraOkHttpClientFactory {

    public final Lazy okHttpClient$delegate;

    public SearchAppSmartCameraOkHttpClientFactory(OkHttpClientFactory okHttpClientFactory, ChromiumUrlFetcherFactory chromiumUrlFetcherFactory, com.yandex.yatagan.Lazy provider, BrowserLoadingController browserLoadingController) {
        // The initializer captures all four dependencies and runs at most once, on the first
        // getValue call.
        this.okHttpClient$delegate = LazyKt.lazy(new RealStrategy$$ExternalSyntheticLambda0(okHttpClientFactory, provider, chromiumUrlFetcherFactory, browserLoadingController, 22));
    }

    public final OkHttpClient create() {
        return (OkHttpClient) this.okHttpClient$delegate.getValue();
    }
}
