// Stand-in for the browser engine's PointF (its native library is not available).
package org.chromium.gfx.mojom;

public class PointF {
    public PointF() {
    }

    public PointF(Object p0) {
    }

    public float x;

    public float y;
}
