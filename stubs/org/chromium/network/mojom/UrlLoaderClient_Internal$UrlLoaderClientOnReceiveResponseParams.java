// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnReceiveResponseParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams extends org.chromium.mojo.bindings.Struct {
    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams(int p0) {
    }

    public org.chromium.mojo.system.DataPipe$ConsumerHandle body;

    public org.chromium.mojo_base.mojom.BigBuffer cachedMetadata;

    /**
     * Returns null here, whereas the engine's generated class decodes the message into these
     * fields.
     */
    public static org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnReceiveResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
