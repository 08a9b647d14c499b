// Stand-in for the browser engine's mojo Nfc_Internal.NfcWatchResponseParams (its native library is not available).
package org.chromium.device.mojom;

public class Nfc_Internal$NfcWatchResponseParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public Nfc_Internal$NfcWatchResponseParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public Object error;

    public static org.chromium.device.mojom.Nfc_Internal$NfcWatchResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
