// Stand-in for the browser engine's String16 (its native library is not available).
package org.chromium.mojo_base.mojom;

public class String16 {
    public static org.chromium.mojo_base.mojom.String16 decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
