/*
 * Parameter struct for a snapshot request that carries no fields, so encoding writes only its
 * header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Blob_Internal$BlobCaptureSnapshotParams extends Struct {
    /**
     * The 8 bytes are the struct header alone; with no fields, nothing follows it.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

    /**
     * Here the caller supplies the size as well as the version, unlike the param structs that fix
     * their size.
     */
    public Blob_Internal$BlobCaptureSnapshotParams(int i, int i2) {
        super(i, i2);
    }
}
