// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnCompleteParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams extends org.chromium.mojo.bindings.Struct {
    public UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams(int p0) {
    }

    public org.chromium.network.mojom.UrlLoaderCompletionStatus status;

    /**
     * Returns null in this stub; the engine's generated class decodes the message.
     */
    public static org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnCompleteParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
