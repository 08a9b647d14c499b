// Stand-in for the browser engine's AndroidOverlay_Internal.Proxy (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlay_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public AndroidOverlay_Internal$Proxy() {
    }

    public AndroidOverlay_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
