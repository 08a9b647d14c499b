// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnUploadProgressParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams {
    public UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams(int p0) {
    }

    public long currentPosition;

    public long totalSize;

    public static org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    public Object serializeWithHeader(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
