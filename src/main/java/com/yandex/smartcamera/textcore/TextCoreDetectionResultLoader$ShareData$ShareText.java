/*
 * Share data holding a text and an integer, both passed unchanged to the AnalyticsEvent2 base.
 */
package com.yandex.smartcamera.textcore;

import yads.AnalyticsEvent2;

public final class TextCoreDetectionResultLoader$ShareData$ShareText extends AnalyticsEvent2 {
    public TextCoreDetectionResultLoader$ShareData$ShareText(String text, int i) {
        super(text, i);
    }
}
