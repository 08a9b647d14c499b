/*
 * Reply struct for getRegion carrying a country id string and a GDPR flag; deserialize and encode
 * use matching offsets. It is 24 bytes: an 8-byte header, the string pointer at offset 8, and the
 * boolean in bit 0 of the byte at offset 16.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class UserBackend_Internal$UserBackendGetRegionResponseParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String countryId;
    public boolean isGdpr;

    public UserBackend_Internal$UserBackendGetRegionResponseParams(int version) {
        super(24, version);
    }

    /**
     * Builds a Decoder over the whole message, and depth is lowered in finally so a failed header
     * check still leaves it balanced.
     */
    public static UserBackend_Internal$UserBackendGetRegionResponseParams deserialize(Message message) {
        Decoder decoder = new Decoder(message);
        UserBackend_Internal$UserBackendGetRegionResponseParams result;
        decoder.increaseStackDepth();
        try {
            final DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new UserBackend_Internal$UserBackendGetRegionResponseParams(mainDataHeader.elementsOrVersion);
            result.countryId = decoder.readString(8, false);
            // Reads bit 0 of byte 16; the rest of that 8-byte slot is padding.
            result.isGdpr = decoder.readBoolean(16, 0);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        final Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, this.countryId, false);
        // The argument order differs from readBoolean: offset, then bit index, then the value.
        encoder1.encode(16, 0, this.isGdpr);
    }
}
