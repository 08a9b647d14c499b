// Stand-in for the browser engine's mojo Blob_Internal.BlobLoadParams (its native library is not available).
package org.chromium.blink.mojom;

public class Blob_Internal$BlobLoadParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public Blob_Internal$BlobLoadParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public org.chromium.network.mojom.UrlLoaderClient_Internal$Proxy client;

    public org.chromium.network.mojom.HttpRequestHeaders headers;

    public org.chromium.mojo.bindings.InterfaceRequest loader;

    public String requestMethod;

    public static org.chromium.blink.mojom.Blob_Internal$BlobLoadParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
