/*
 * Serializes an empty struct whose only version is an 8-byte header at version 0 with no fields,
 * so encoding writes just that header.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SslInfo extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SslInfo(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
