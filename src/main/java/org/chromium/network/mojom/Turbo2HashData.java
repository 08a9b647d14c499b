/*
 * Encodes a 24-byte struct made of an 8-byte header and two string pointers: the key at offset 8
 * and the serialized hashes at offset 16. The false flag on both means neither may be null.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Turbo2HashData extends Struct {
    public String key;
    public String serializedHashes;

    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Turbo2HashData(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.key, false);
        encoderAtDataOffset.encode(16, this.serializedHashes, false);
    }
}
