// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnUploadProgressResponseParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressResponseParams {
    public UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressResponseParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressResponseParams(int p0, int p1) {
    }

    public Object serializeWithHeader(Object p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
