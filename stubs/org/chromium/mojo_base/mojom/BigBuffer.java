// Stand-in for the browser engine's BigBuffer (its native library is not available).
package org.chromium.mojo_base.mojom;

public class BigBuffer {
    public static org.chromium.mojo_base.mojom.BigBuffer decode(org.chromium.mojo.bindings.Decoder p0, int p1) {
        return null;
    }
}
