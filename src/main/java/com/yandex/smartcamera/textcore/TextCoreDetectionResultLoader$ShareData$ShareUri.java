/*
 * Share data holding a URI string and an integer, both passed unchanged to the AnalyticsEvent2
 * base.
 */
package com.yandex.smartcamera.textcore;

import yads.AnalyticsEvent2;

public final class TextCoreDetectionResultLoader$ShareData$ShareUri extends AnalyticsEvent2 {
    public TextCoreDetectionResultLoader$ShareData$ShareUri(String uri, int i) {
        super(uri, i);
    }
}
