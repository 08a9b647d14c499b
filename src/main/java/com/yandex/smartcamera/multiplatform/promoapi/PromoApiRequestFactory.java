package com.yandex.smartcamera.multiplatform.promoapi;

import com.yandex.smartcamera.multiplatform.history.di.ValueProvider;

import kotlin.jvm.functions.Function0;

/**
 * Holds only the providers for features, cookies, user agent and query parameters; this class
 * reads none of them itself.
 */
public final class PromoApiRequestFactory {
    public final Function0 supportedFeaturesProvider;
    public final ValueProvider cookies;
    public final ValueProvider userAgent;
    public final ValueProvider queryParams;

    public PromoApiRequestFactory(Function0 supportedFeaturesProvider, ValueProvider cookies, ValueProvider userAgent,
            ValueProvider queryParams) {
        this.supportedFeaturesProvider = supportedFeaturesProvider;
        this.cookies = cookies;
        this.userAgent = userAgent;
        this.queryParams = queryParams;
    }
}
