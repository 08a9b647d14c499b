/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

/** The SDK's own view of a loaded native ad. */
public interface NativeAdInternal extends NativeAd {
}
