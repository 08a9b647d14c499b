/*
 * Empty parameter struct for a request of the blob's internal uuid; encoding writes only the
 * 8-byte header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Blob_Internal$BlobGetInternalUuidParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

    /**
     * The caller supplies both size and version, while DEFAULT_STRUCT_INFO describes an 8-byte
     * struct with no fields.
     */
    public Blob_Internal$BlobGetInternalUuidParams(int i, int i2) {
        super(i, i2);
    }
}
