// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnReceiveEarlyHintsParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams extends org.chromium.mojo.bindings.Struct {
    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams(int p0) {
    }

    public org.chromium.network.mojom.EarlyHints earlyHints;

    /**
     * Gives null here, unlike the engine's generated class, which decodes the message.
     */
    public static org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnReceiveEarlyHintsParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
