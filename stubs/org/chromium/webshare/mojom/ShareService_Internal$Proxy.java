// Stand-in for the browser engine's ShareService_Internal.Proxy (its native library is not available).
package org.chromium.webshare.mojom;

public class ShareService_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public ShareService_Internal$Proxy() {
    }

    public ShareService_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
