package com.yandex.imagesearch;

import android.net.Uri;

import com.yandex.alicekit.core.interfaces.UriHandler;
import com.yandex.alicekit.core.interfaces.UriOpenParams;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.uri.handler.UriHandlerManager;

/**
 * Hands the image search's Alice URIs to the browser's URI handler manager (source 13); moved,
 * body unchanged, out of com.yandex.alice.impl.AliceEngineUriHandler (kind 1).
 */
public final class ImageSearchConfigurationProvider$AliceUriHandler implements UriHandler {
    public final Object handlers;

    public ImageSearchConfigurationProvider$AliceUriHandler(Object obj) {
        this.handlers = obj;
    }

    @Override
    public final boolean handleUri(Uri uri, UriOpenParams debugSettings) {
        Object obj = this.handlers;
        return ((UriHandlerManager) ((DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0) obj).get()).handleUri(13, uri);
    }
}
