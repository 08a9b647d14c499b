// Stand-in for the browser engine's AndroidOverlayClient_Internal.Proxy (its native library is not available).
package org.chromium.media.mojom;

public class AndroidOverlayClient_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public AndroidOverlayClient_Internal$Proxy() {
    }

    public AndroidOverlayClient_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }

    public Object onDestroyed() {
        return null;
    }
}
