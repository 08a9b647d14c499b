// Stand-in for the browser engine's FlushForTesting (its native library is not available).
package org.chromium.mojo.bindings.interfacecontrol;

public class FlushForTesting {
    public FlushForTesting() {
    }

    public FlushForTesting(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
