/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

public enum NativeAdType {
    CONTENT("content"), APP_INSTALL("app"), MEDIA("media");

    private final String value;

    NativeAdType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
