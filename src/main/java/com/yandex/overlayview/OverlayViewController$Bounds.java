/*
 * Immutable pair of rectangles: the overlay window's position and size, plus its optional
 * off-screen margin.
 */
package com.yandex.overlayview;

import android.graphics.Rect;

public final class OverlayViewController$Bounds {
    public final Rect windowBounds;
    /**
     * May be null; the controller then clamps the window strictly to the screen.
     */
    public final Rect windowMargin;

    public OverlayViewController$Bounds(Rect windowBounds, Rect windowMargin) {
        this.windowBounds = windowBounds;
        this.windowMargin = windowMargin;
    }
}
