package com.yandex.browser.protect;

import android.graphics.Point;

/**
 * The page info container's measurement cache: the measure specs of the last layout and the size
 * measured for them. Both start at (0,0).
 */
public final class PageInfoPopupMeasurementCache {
    public final Point mMeasureSpecs = new Point();
    public final Point mMeasuredSize = new Point();
}
