/*
 * Shared AnalyticsEvent2 instances for image-load failures labelled banned, no internet, out of
 * memory and unknown, each created with 5. All four share this one type, so callers tell them
 * apart by instance or label.
 */
package com.yandex.images;

import yads.AnalyticsEvent2;

public final class ImageLoadError$BANNED extends AnalyticsEvent2 {
    public static final ImageLoadError$BANNED INSTANCE = new ImageLoadError$BANNED("banned", 5);
    public static final ImageLoadError$BANNED NO_INTERNET = new ImageLoadError$BANNED("no internet", 5);
    public static final ImageLoadError$BANNED OUT_OF_MEMORY = new ImageLoadError$BANNED("out of memory", 5);
    public static final ImageLoadError$BANNED UNKNOWN = new ImageLoadError$BANNED("unknown", 5);

    public ImageLoadError$BANNED(String str, int i) {
        super(str, i);
    }
}
