// Stand-in for the browser engine's Rect (its native library is not available).
package org.chromium.gfx.mojom;

public class Rect {
    public int height;

    public int width;

    public int x;

    public int y;

    public static org.chromium.gfx.mojom.Rect decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
