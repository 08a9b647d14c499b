// Stand-in for the browser engine's ViewResourceAdapter (its native library is not available).
package org.chromium.ui.resources.dynamics;

public class ViewResourceAdapter {
    public final SoftwareDraw mCaptureMechanism = new SoftwareDraw();

    public ViewResourceAdapter() {
    }

    public ViewResourceAdapter(Object p0) {
    }

    public Object invalidate() {
        return null;
    }

    public void onCaptureStart(android.graphics.Canvas p0) {
    }
}
