/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

/** Also told when the user closes the ad. */
public interface ClosableNativeAdEventListener extends NativeAdEventListener {
    void closeNativeAd();
}
