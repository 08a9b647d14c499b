/*
 * Decodes and encodes an error carrying a single int errorCode, stored at offset 8 of a 16-byte
 * struct and checked on decode to lie between 0 and 13.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PortalAuthError extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public int errorCode;

    static {

        VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthError(int version) {
        super(16, version);
    }

    /**
     * A null decoder, which readPointer gives for a null pointer, returns null instead of an
     * instance. Otherwise the depth is raised here and lowered in finally.
     */
    public static PortalAuthError decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        PortalAuthError error;
        try {
            int elementsOrVersionHeaderVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            error = new PortalAuthError(elementsOrVersionHeaderVersion);
            int value = decoder.readInt(8);
            error.errorCode = value;
            // For example, 13 passes while 14 or -1 throws DeserializationException, so any code
            // added to the enum must widen this bound.
            if (value < 0 || value > 13) {
                throw new DeserializationException("Invalid enum value.");
            }
            error.errorCode = value;
        } finally {
            decoder.decreaseStackDepth();
        }
        return error;
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(errorCode, 8);
    }

}
