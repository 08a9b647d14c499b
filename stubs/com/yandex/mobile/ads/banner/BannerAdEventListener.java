/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;

public interface BannerAdEventListener {
    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(AdRequestError error) {
    }
}
