/*
 * Holds four suppliers for building promo API requests: supported features as a map with string
 * keys, cookie and user-agent strings, and a string-to-string map of query parameters. Each is a
 * Function0, so its value is produced when it is invoked, not fixed at construction.
 */
package com.yandex.smartcamera.multiplatform.promoapi;

import com.yandex.smartcamera.multiplatform.history.di.HistoryNetworkModuleCompanionFunction;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PromoApiRequestFactory {
    public final Function0<Map<String, Object>> supportedFeaturesProvider;
    public final Function0<String> cookies;
    public final Function0<String> userAgent;
    public final Function0<Map<String, String>> queryParams;

    public PromoApiRequestFactory(Function0 supportedFeaturesProvider, HistoryNetworkModuleCompanionFunction cookies, HistoryNetworkModuleCompanionFunction userAgent,
            HistoryNetworkModuleCompanionFunction queryParams) {
        this.supportedFeaturesProvider = supportedFeaturesProvider;
        this.cookies = cookies;
        this.userAgent = userAgent;
        this.queryParams = queryParams;
    }
}
