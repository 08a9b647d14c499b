/*
 * Exposes the IoT base URL, taken from a FlavorConfig, and keeps an EmptyUrlsProvider alongside
 * it.
 */
package com.yandex.iot.url.config;

import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.iot.interfaces.url.EmptyUrlsProvider;

public final class UrlConfig {
    public final FlavorConfig flavorConfig;
    public final EmptyUrlsProvider urlsProvider;

    public UrlConfig(FlavorConfig flavorConfig, EmptyUrlsProvider emptyUrlsProvider) {
        this.flavorConfig = flavorConfig;
        this.urlsProvider = emptyUrlsProvider;
    }

    public final String getIotBaseUrl_0kVlIAQ() {
        // getClass() throws a NullPointerException when urlsProvider is null, so the call fails
        // before the URL is read; the result itself is discarded.
        this.urlsProvider.getClass();
        return (String) this.flavorConfig.iotBaseUrl;
    }
}
