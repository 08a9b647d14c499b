// Stand-in for the browser engine's mojo NfcClient_Internal.Proxy (its native library is not available).
package org.chromium.device.mojom;

public class NfcClient_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {

    // --- kept ---
    public NfcClient_Internal$Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }
    // --- end kept ---

    public void onWatch(int[] watchIds, String serialNumber, NdefMessage message) {
    }
}
