// Stand-in for the browser engine's RectF (its native library is not available).
package org.chromium.gfx.mojom;

public class RectF {
    public float x;

    public float y;

    public float width;

    public float height;

    public RectF() {
    }

    public RectF(Object p0) {
    }

    public static org.chromium.gfx.mojom.RectF decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
