/*
 * Holds the request handle of a blob clone call and writes it as a 16-byte, version 0 mojo struct.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;

public final class Blob_Internal$BlobCloneParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public InterfaceRequest blob;

    @Override
    public final void encode(Encoder encoder) {
        // The handle fills the single 8-byte slot right after the 8-byte header.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, this.blob);
    }

    public Blob_Internal$BlobCloneParams(int i) {
        super(16, i);
    }
}
