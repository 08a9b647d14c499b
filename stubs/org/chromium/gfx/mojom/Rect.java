// Stand-in for the browser engine's Rect (its native library is not available).
package org.chromium.gfx.mojom;

public class Rect {
    public static org.chromium.gfx.mojom.Rect decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
