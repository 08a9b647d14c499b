/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

/** The texts and images of a native ad. */
public interface NativeAdAssets {
}
