// Stand-in for the browser engine's Time (its native library is not available).
package org.chromium.mojo_base.mojom;

public class Time {
    public Time() {
    }

    public Time(int p0) {
    }

    public static org.chromium.mojo_base.mojom.Time decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
