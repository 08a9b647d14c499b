// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnTransferSizeUpdatedParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams {
    public UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams(int p0) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;

    public int transferSizeDiff;

    public Object serializeWithHeader(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
