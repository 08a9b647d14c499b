// Stand-in for the browser engine's AndroidOverlayProvider_Internal.Proxy (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayProvider_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public AndroidOverlayProvider_Internal$Proxy() {
    }

    public AndroidOverlayProvider_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
