// Stand-in for the browser engine's FrameDrawer (its native library is not available).
package org.chromium.content.browser.predraw;

public class FrameDrawer {
    public DrawingJobContext mCurrentDrawingJobContext;

    public Object mFrameDrawerObserver;

    public OffscreenContentDraw mOffscreenContentDraw = new OffscreenContentDraw();
}
