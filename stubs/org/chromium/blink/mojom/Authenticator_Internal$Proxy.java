// Stand-in for the browser engine's mojo Authenticator_Internal.Proxy (its native library is not available).
package org.chromium.blink.mojom;

public class Authenticator_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy implements org.chromium.blink.mojom.Authenticator {

    // --- kept ---
    public Authenticator_Internal$Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }
    // --- end kept ---
}
