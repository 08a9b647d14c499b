/*
 * Carries the uuid string of a reply and writes it as a 16-byte, version 0 struct whose one slot,
 * at offset 8, points to the string.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Blob_Internal$BlobGetInternalUuidResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String uuid;

    @Override
    public final void encode(Encoder encoder) {
        // false marks the string as not nullable in the message layout.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, this.uuid, false);
    }

    public Blob_Internal$BlobGetInternalUuidResponseParams(int i) {
        super(16, i);
    }
}
