// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnUploadProgressResponseParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressResponseParams extends org.chromium.mojo.bindings.Struct {
    public UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressResponseParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressResponseParams(int p0, int p1) {
    }

}
