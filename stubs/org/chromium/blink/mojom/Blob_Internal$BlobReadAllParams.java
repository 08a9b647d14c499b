// Stand-in for the browser engine's mojo Blob_Internal.BlobReadAllParams (its native library is not available).
package org.chromium.blink.mojom;

public class Blob_Internal$BlobReadAllParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public Blob_Internal$BlobReadAllParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public Object client;

    public Object pipe;

    public static org.chromium.blink.mojom.Blob_Internal$BlobReadAllParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
