// Stand-in for the browser engine's CompositorView (its native library is not available).
package org.chromium.chrome.browser.compositor;

public class CompositorView {
    public CompositorView() {
    }

    public CompositorView(Object p0, Object p1) {
    }

    public Object createOrGetFrameDrawingQueue() {
        return null;
    }

    public org.chromium.ui.resources.ResourceManager getResourceManager() {
        return null;
    }

    public void requestRender() {
    }
}
