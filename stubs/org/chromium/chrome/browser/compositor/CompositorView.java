// Stand-in for the browser engine's CompositorView (its native library is not available).
package org.chromium.chrome.browser.compositor;

public class CompositorView {
    public CompositorView() {
    }

    public CompositorView(Object p0, Object p1) {
    }

    private org.chromium.content.browser.predraw.FrameDrawingQueue mFrameDrawingQueue;

    public org.chromium.content.browser.predraw.FrameDrawingQueue createOrGetFrameDrawingQueue() {
        if (mFrameDrawingQueue == null) {
            mFrameDrawingQueue = new org.chromium.content.browser.predraw.FrameDrawingQueue();
        }
        return mFrameDrawingQueue;
    }

    public org.chromium.ui.resources.ResourceManager getResourceManager() {
        return null;
    }

    public void requestRender() {
    }
}
