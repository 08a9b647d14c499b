// Stand-in for the browser engine's mojo NfcClient_Internal.NfcClientOnWatchParams (its native library is not available).
package org.chromium.device.mojom;

public class NfcClient_Internal$NfcClientOnWatchParams extends org.chromium.mojo.bindings.Struct {
    public int[] watchIds;

    public String serialNumber;

    public NdefMessage message;

    public static NfcClient_Internal$NfcClientOnWatchParams deserialize(org.chromium.mojo.bindings.Message message) {
        return null;
    }
}
