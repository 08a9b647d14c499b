/*
 * Holds an error code and an optional message and converts them to and from the Mojo wire format.
 * decode reads the header, then the code at offset 8, then the string at offset 16. encode writes
 * the same two fields at the same offsets.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AuthError extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String errorMessage;
    public int errorCode;

    public AuthError(int i) {
        super(24, i);
    }

    public static AuthError decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AuthError authError;
        decoder.increaseStackDepth();
        try {
            authError = new AuthError(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            authError.errorCode = decoder.readInt(8);
            // Codes outside 0 to 15 are rejected, so a value like 16 makes the whole decode throw
            // instead of returning a struct; encode performs no range check.
            if (authError.errorCode < 0 || authError.errorCode > 15) {
                throw new DeserializationException("Invalid enum value.");
            }
            // Passing true makes the message nullable, so a null pointer at offset 16 decodes to a
            // null string.
            authError.errorMessage = decoder.readString(16, true);
        } finally {
            decoder.decreaseStackDepth();
        }
        return authError;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.errorCode, 8);
        encoderAtDataOffset.encode(16, this.errorMessage, true);
    }
}
