// Stand-in for the browser engine's mojo NdefWriteOptions (its native library is not available).
package org.chromium.device.mojom;

public class NdefWriteOptions extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public NdefWriteOptions(int version) {
        super(0, version);
    }
    // --- end kept ---
    public NdefWriteOptions(int p0, int p1) {
    }

    public static Object VERSION_ARRAY;

    public Object overwrite;
}
