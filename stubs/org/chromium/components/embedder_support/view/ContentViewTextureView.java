// Stand-in for the browser engine's ContentViewTextureView (its native library is not available).
package org.chromium.components.embedder_support.view;

public class ContentViewTextureView {
    public ContentViewTextureView() {
    }

    public ContentViewTextureView(Object p0) {
    }

    public boolean dispatchTouchEvent(android.view.MotionEvent p0) {
        return false;
    }

    public void onCompositorLayout() {
    }

    public void onLayout(boolean p0, int p1, int p2, int p3, int p4) {
    }

    public void onReadyToRender() {
    }

    public void onSizeChanged(int p0, int p1, int p2, int p3) {
    }

    public void onSurfaceSizeChanged(int p0, int p1) {
    }

    public void setCurrentWebContents(Object p0) {
    }
}
