// Stand-in for the browser engine's UrlLoaderClient_Internal.UrlLoaderClientOnTransferSizeUpdatedParams (its native library is not available).
package org.chromium.network.mojom;

public class UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams extends org.chromium.mojo.bindings.Struct {
    public UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams() {
    }

    public UrlLoaderClient_Internal$UrlLoaderClientOnTransferSizeUpdatedParams(int p0) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;

    public int transferSizeDiff;

}
