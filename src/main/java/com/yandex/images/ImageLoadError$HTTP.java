/*
 * Image-load error for an HTTP status. It keeps the status in code and builds the label from "http
 * error " and that code.
 */
package com.yandex.images;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import yads.AnalyticsEvent2;

public final class ImageLoadError$HTTP extends AnalyticsEvent2 {
    public final int code;

    public ImageLoadError$HTTP(int i) {
        super(TLocalIoTSource$$ExternalSyntheticOutline0.m(i, "http error "), 5);
        this.code = i;
    }
}
