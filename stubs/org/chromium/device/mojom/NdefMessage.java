// Stand-in for the browser engine's mojo NdefMessage (its native library is not available).
package org.chromium.device.mojom;

public class NdefMessage extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public NdefMessage(int version) {
        super(0, version);
    }
    // --- end kept ---
    public static org.chromium.device.mojom.NdefMessage decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
