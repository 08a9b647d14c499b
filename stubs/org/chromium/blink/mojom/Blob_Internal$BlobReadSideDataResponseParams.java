// Stand-in for the browser engine's Blob_Internal.BlobReadSideDataResponseParams (its native library is not available).
package org.chromium.blink.mojom;

public class Blob_Internal$BlobReadSideDataResponseParams {
    public Blob_Internal$BlobReadSideDataResponseParams() {
    }

    public Blob_Internal$BlobReadSideDataResponseParams(int p0) {
    }

    public static Object VERSION_ARRAY;

    public byte[] data;

    public org.chromium.mojo.bindings.ServiceMessage serializeWithHeader(Object p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
