/*
 * Holds two token strings and writes them into a 24-byte Mojo struct.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PrivatePushToken extends Struct {

    /**
     * 24 bytes is the 8-byte header plus two 8-byte string pointers.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String gcmToken;
    public String hmsToken;

    public PrivatePushToken(int version) {
        super(24, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Both strings are non-nullable, and their offsets 8 and 16 match the ones the response
        // decoder reads.
        encoderAtDataOffset.encode(8, gcmToken, false);
        encoderAtDataOffset.encode(16, hmsToken, false);
    }
}
