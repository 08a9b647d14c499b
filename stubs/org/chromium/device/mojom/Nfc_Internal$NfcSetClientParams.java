// Stand-in for the browser engine's mojo Nfc_Internal.NfcSetClientParams (its native library is not available).
package org.chromium.device.mojom;

public class Nfc_Internal$NfcSetClientParams extends org.chromium.mojo.bindings.Struct {
    public NfcClient_Internal$Proxy client;

    public static Nfc_Internal$NfcSetClientParams deserialize(org.chromium.mojo.bindings.Message message) {
        return null;
    }
}
