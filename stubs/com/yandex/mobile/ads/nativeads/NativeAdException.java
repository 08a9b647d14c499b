/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

/** Binding an ad to views that do not fit it failed. */
public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
