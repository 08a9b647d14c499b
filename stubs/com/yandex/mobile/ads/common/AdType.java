/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.common;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE, APP_OPEN_AD
}
