/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    NativeAdAssets getAdAssets();

    NativeAdType getAdType();

    /** The ad's extra information as JSON text, or null. */
    String getInfo();

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;

    void setNativeAdEventListener(NativeAdEventListener listener);

    /** Loads the ad's images; with no ad served there are none, so this does nothing. */
    default void loadImages() {
    }
}
