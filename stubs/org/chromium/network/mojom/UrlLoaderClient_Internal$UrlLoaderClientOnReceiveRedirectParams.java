// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnReceiveRedirectParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams {
    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams(int p0) {
    }

    public org.chromium.network.mojom.UrlRequestRedirectInfo redirectInfo;

    public static org.chromium.network.mojom.UrlLoaderClient_Internal$UrlLoaderClientOnReceiveRedirectParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    public Object serializeWithHeader(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
