// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnUploadProgressParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams extends org.chromium.mojo.bindings.Struct {
    public UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams(int p0) {
    }

    public long currentPosition;

    public long totalSize;

    /**
     * Null in this stub, unlike the engine's generated class, which decodes the message.
     */
    public static org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnUploadProgressParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
