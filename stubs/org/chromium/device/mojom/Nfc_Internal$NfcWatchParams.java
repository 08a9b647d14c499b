// Stand-in for the browser engine's mojo Nfc_Internal.NfcWatchParams (its native library is not available).
package org.chromium.device.mojom;

public class Nfc_Internal$NfcWatchParams extends org.chromium.mojo.bindings.Struct {
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};

    public int id;

    public Nfc_Internal$NfcWatchParams(int version) {
        super(16, version);
    }
}
