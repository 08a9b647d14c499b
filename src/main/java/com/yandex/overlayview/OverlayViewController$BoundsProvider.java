/*
 * Supplies overlay bounds for a given pixel screen size.
 */
package com.yandex.overlayview;

public interface OverlayViewController$BoundsProvider {
    OverlayViewController$Bounds getBounds(int screenWidth, int screenHeight);
}
