/*
 * Writes a relying-party id and name as two non-nullable strings at offsets 8 and 16 of a 24-byte
 * struct.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PublicKeyCredentialRpEntity extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String id;
    public String name;

    @Override
    public final void encode(Encoder encoder) {
        // Field offsets count from the struct start, so the first field sits at 8, just past the
        // 8-byte header.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(8, this.id, false);
        encoder0.encode(16, this.name, false);
    }

    public PublicKeyCredentialRpEntity(int size, int version) {
        super(size, version);
    }
}
