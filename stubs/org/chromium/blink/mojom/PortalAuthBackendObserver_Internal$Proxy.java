// Stand-in for the browser engine's mojo PortalAuthBackendObserver_Internal.Proxy (its native library is not available).
package org.chromium.blink.mojom;

public class PortalAuthBackendObserver_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {

    // --- kept ---
    public PortalAuthBackendObserver_Internal$Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }
    // --- end kept ---
}
