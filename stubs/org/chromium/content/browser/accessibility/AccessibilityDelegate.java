// Stand-in for the browser engine's AccessibilityDelegate (its native library is not available).
package org.chromium.content.browser.accessibility;

public class AccessibilityDelegate {
    /** The page's scroll and viewport, for placing accessibility nodes. */
    public interface AccessibilityCoordinates {
        float fromLocalCssToPix(float css);

        float getContentOffsetYPix();

        int getLastFrameViewportHeightPixInt();

        int getLastFrameViewportWidthPixInt();

        float getScrollX();

        float getScrollY();
    }
}
