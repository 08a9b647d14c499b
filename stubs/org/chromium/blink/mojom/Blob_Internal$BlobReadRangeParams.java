// Stand-in for the browser engine's mojo Blob_Internal.BlobReadRangeParams (its native library is not available).
package org.chromium.blink.mojom;

public class Blob_Internal$BlobReadRangeParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public Blob_Internal$BlobReadRangeParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public org.chromium.blink.mojom.BlobReaderClient client;

    public long length;

    public long offset;

    public org.chromium.mojo.system.DataPipe$ProducerHandle pipe;

    public static org.chromium.blink.mojom.Blob_Internal$BlobReadRangeParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
