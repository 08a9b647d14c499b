// Stand-in for the browser engine's mojo NdefError (its native library is not available).
package org.chromium.device.mojom;

public class NdefError extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public NdefError(int version) {
        super(0, version);
    }
    // --- end kept ---
    public static org.chromium.device.mojom.NdefError decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
