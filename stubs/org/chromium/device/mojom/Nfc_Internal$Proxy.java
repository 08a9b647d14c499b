// Stand-in for the browser engine's mojo Nfc_Internal.Proxy (its native library is not available).
package org.chromium.device.mojom;

public class Nfc_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy implements org.chromium.device.mojom.Nfc {

    // --- kept ---
    public Nfc_Internal$Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }
    // --- end kept ---
}
