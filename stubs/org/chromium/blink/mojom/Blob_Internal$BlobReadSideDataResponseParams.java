// Stand-in for the browser engine's Blob_Internal.BlobReadSideDataResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Blob_Internal$BlobReadSideDataResponseParams extends org.chromium.mojo.bindings.Struct {
    public Blob_Internal$BlobReadSideDataResponseParams() {
    }

    public Blob_Internal$BlobReadSideDataResponseParams(int p0) {
    }

    public static Object VERSION_ARRAY;

    public org.chromium.mojo_base.mojom.BigBuffer data;
}
