/*
 * Encodes a time span as two 64-bit values in a 24-byte struct: startDate at offset 8 and endDate
 * at offset 16.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GalleryInterval extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long endDate;
    public long startDate;

    public GalleryInterval(int size, int version) {
        // The size argument goes to Struct unchanged, while encode always writes the 24-byte
        // DEFAULT_STRUCT_INFO header.
        super(size, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, this.startDate);
        encoder1.encode(16, this.endDate);
    }
}
