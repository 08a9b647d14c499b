/* Stand-in for the mobile ads SDK's request mapper: the configuration itself is the request data. */
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestMapper {
    public Object map(NativeAdRequestConfiguration configuration) {
        return configuration;
    }
}
