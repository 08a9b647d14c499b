// Stand-in for the browser engine's ViewAndroidDelegate (its native library is not available).
package org.chromium.ui.base;

public class ViewAndroidDelegate {
    public ViewAndroidDelegate() {
    }

    public ViewAndroidDelegate(org.chromium.components.embedder_support.view.ContentView p0) {
    }

    public android.view.View mContainerView;

    public int getViewportInsetBottom() {
        return 0;
    }

    public void onControlsChanged(int p0, int p1, int p2, int p3, int p4) {
    }
}
