// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnReceiveRedirectParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams extends org.chromium.mojo.bindings.Struct {
    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams(int p0) {
    }

    public org.chromium.network.mojom.UrlRequestRedirectInfo redirectInfo;

    /**
     * Always null in this stub; the engine's generated class decodes the message.
     */
    public static org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
