// Stand-in for the browser engine's PointF (its native library is not available).
package org.chromium.gfx.mojom;

public class PointF {
    public Object x;

    public Object y;
}
