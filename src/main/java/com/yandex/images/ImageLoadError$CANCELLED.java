/*
 * Single shared AnalyticsEvent2 labelled cancelled, created with 5, for a cancelled image load.
 */
package com.yandex.images;

import yads.AnalyticsEvent2;

public final class ImageLoadError$CANCELLED extends AnalyticsEvent2 {
    public static final ImageLoadError$CANCELLED INSTANCE = new ImageLoadError$CANCELLED("cancelled", 5);

    public ImageLoadError$CANCELLED(String str, int i) {
        super(str, i);
    }
}
