/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

/** Handles clicks on native ads; with no ads served there are none to handle. */
public class NativeAdsClickHandler {
}
