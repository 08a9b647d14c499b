/*
 * Makes OkNetworkRequest objects for a URL, each built on the OkHttpClient that is reached through
 * the held object. The client is looked up again on every create call through the chain
 * okHttpClientLambda.f$0.okHttpClientFactory and the getValue() of its delegate. No client is
 * stored here.
 */
package com.yandex.smartcamera.docscanner.di;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.network.OkNetworkRequest;
import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0;

public final class DocScannerNetworkModule$provideNetworkRequestFactory$1 implements NetworkRequestFactory {
    public final SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0 okHttpClientLambda;

    public DocScannerNetworkModule$provideNetworkRequestFactory$1(SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0 okHttpClientLambda) {
        this.okHttpClientLambda = okHttpClientLambda;
    }

    @NonNull
    @Override
    public final OkNetworkRequest create(@NonNull final String url) {
        // getValue() returns Object, so the cast is needed; if the delegate yields anything other
        // than an OkHttpClient, create throws ClassCastException.
        return new OkNetworkRequest((OkHttpClient) okHttpClientLambda.f$0.okHttpClientFactory.okHttpClient$delegate.getValue(), url);
    }
}
