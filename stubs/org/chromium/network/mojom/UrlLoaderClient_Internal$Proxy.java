// Stand-in for the browser engine's UrlLoaderClient_Internal.Proxy (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public UrlLoaderClient_Internal$Proxy() {
    }

    public UrlLoaderClient_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
