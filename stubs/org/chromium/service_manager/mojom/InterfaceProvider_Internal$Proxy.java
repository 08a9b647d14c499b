// Stand-in for the browser engine's InterfaceProvider_Internal.Proxy (its native library is not available).
package org.chromium.service_manager.mojom;

public class InterfaceProvider_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public InterfaceProvider_Internal$Proxy() {
    }

    public InterfaceProvider_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
