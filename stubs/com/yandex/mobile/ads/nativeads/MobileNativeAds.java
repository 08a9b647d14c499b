/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

public final class MobileNativeAds {
    private MobileNativeAds() {
    }

    /** Without ads to bind, there are no assets to validate; this changes nothing. */
    public static void setAssetsValidationEnabled(boolean enabled) {
    }
}
