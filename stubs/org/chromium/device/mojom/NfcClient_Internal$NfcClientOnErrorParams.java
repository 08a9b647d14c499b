// Stand-in for the browser engine's mojo NfcClient_Internal.NfcClientOnErrorParams (its native library is not available).
package org.chromium.device.mojom;

public class NfcClient_Internal$NfcClientOnErrorParams extends org.chromium.mojo.bindings.Struct {
    public NdefError error;

    public NfcClient_Internal$NfcClientOnErrorParams(int version) {
        super(16, version);
    }

    public static NfcClient_Internal$NfcClientOnErrorParams deserialize(org.chromium.mojo.bindings.Message message) {
        return null;
    }
}
