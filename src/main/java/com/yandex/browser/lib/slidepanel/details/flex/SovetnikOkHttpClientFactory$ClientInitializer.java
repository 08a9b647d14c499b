package com.yandex.browser.lib.slidepanel.details.flex;

import com.yandex.android.websearch.net.OkHttpClientFactory;
import com.yandex.browser.config.Features;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * SovetnikOkHttpClientFactory's lazy initializer of the client.
 * Moved out of the shared AliceEnabledStateHolderLambda (its kind 17), body unchanged.
 */
public final class SovetnikOkHttpClientFactory$ClientInitializer implements Function0 {
    public final SovetnikOkHttpClientFactory mOwner;

    public SovetnikOkHttpClientFactory$ClientInitializer(SovetnikOkHttpClientFactory owner) {
        mOwner = owner;
    }

    @Override
    public final Object invoke() {
        SovetnikOkHttpClientFactory sovetnikOkHttpClientFactory = (SovetnikOkHttpClientFactory) mOwner;
        // The flag is read on every call, so toggling it affects clients built afterwards.
        if (Features.DIV_SOVETNIK_USE_CHROMIUM_OKHTTP_CLIENT.isEnabled()) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.urlFetcherFactory = sovetnikOkHttpClientFactory.urlFetcherFactory;
            // Automatic retry after a failed connection is turned off for this client.
            clientBuilder.retryOnConnectionFailure = false;
            return new OkHttpClient(clientBuilder);
        }
        // Without the flag, the shared factory builds the client with its default
        // interceptors.
        OkHttpClientFactory okHttpClientFactory = (OkHttpClientFactory) sovetnikOkHttpClientFactory.okHttpClientFactory.get();
        return okHttpClientFactory.getWithInterceptors(okHttpClientFactory.mDefaultInterceptors);
    }
}
