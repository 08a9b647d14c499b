// Stand-in for the browser engine's SchemeHostPort (its native library is not available).
package org.chromium.url.mojom;

public class SchemeHostPort {
    public static org.chromium.url.mojom.SchemeHostPort decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
