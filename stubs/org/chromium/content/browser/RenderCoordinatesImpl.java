// Stand-in for the browser engine's RenderCoordinatesImpl (its native library is not available).
package org.chromium.content.browser;

public class RenderCoordinatesImpl {
    public Object mContentHeightCss;

    public Object mLastFrameViewportHeightCss;

    public Object mScrollXCss;

    public int fromLocalCssToPix(Object p0) {
        return 0;
    }

    public Object getContentHeightCss() {
        return null;
    }

    public Object getLastFrameViewportHeightCss() {
        return null;
    }

    public int getLastFrameViewportHeightPixInt() {
        return 0;
    }

    public int getScrollYPixInt() {
        return 0;
    }
}
