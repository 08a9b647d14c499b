// Stand-in for the browser engine's RenderCoordinatesImpl (its native library is not available): the page's
// scroll and sizes in CSS units, as the engine's compositor would update them (here they stay at their start values).
package org.chromium.content.browser;

public class RenderCoordinatesImpl {
    public float mScrollXCss;

    public float mScrollYCss;

    public float mContentHeightCss;

    public float mLastFrameViewportWidthCss;

    public float mLastFrameViewportHeightCss;

    public float mTopContentOffsetYPix;

    public float mPageScaleFactor = 1.0f;

    public float mDeviceScaleFactor = 1.0f;

    /** CSS units to physical pixels: scaled by the page zoom and the device density. */
    public float fromLocalCssToPix(float css) {
        return css * mPageScaleFactor * mDeviceScaleFactor;
    }

    public float getContentHeightCss() {
        return mContentHeightCss;
    }

    public float getLastFrameViewportHeightCss() {
        return mLastFrameViewportHeightCss;
    }

    public int getLastFrameViewportHeightPixInt() {
        return (int) Math.ceil(fromLocalCssToPix(mLastFrameViewportHeightCss));
    }

    public int getScrollYPixInt() {
        return (int) Math.floor(fromLocalCssToPix(mScrollYCss));
    }
}
