/*
 * Holds the single argument of a data pipe getter request and writes it into a mojo message as a
 * 16-byte, version 0 struct.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;

public final class Blob_Internal$BlobAsDataPipeGetterParams extends Struct {
    /**
     * The 16 bytes are an 8-byte struct header plus one 8-byte slot, at offset 8, for the
     * interface request.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public InterfaceRequest dataPipeGetter;

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, this.dataPipeGetter);
    }

    public Blob_Internal$BlobAsDataPipeGetterParams(int i) {
        super(16, i);
    }
}
