// Stand-in for the browser engine's mojo Blob_Internal.BlobReadSideDataParams (its native library is not available).
package org.chromium.blink.mojom;

public class Blob_Internal$BlobReadSideDataParams extends org.chromium.mojo.bindings.Struct {
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};

    public Blob_Internal$BlobReadSideDataParams(int size, int version) {
        super(size, version);
    }
}
