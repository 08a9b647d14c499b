/*
 * Carries one byte array as a Mojo struct and converts it to and from the binding wire format.
 * decode validates the header against VERSION_ARRAY and then reads the array, while encode writes
 * it back at the same offset.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AuthenticationExtensionsPaymentResponse extends Struct {
    /**
     * The single version is 16 bytes: an 8-byte header plus one 8-byte slot for the array.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public byte[] browserBoundSignature;

    public static AuthenticationExtensionsPaymentResponse decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth is lowered in finally, so it is restored even when validation throws.
        decoder0.increaseStackDepth();
        try {
            AuthenticationExtensionsPaymentResponse result = new AuthenticationExtensionsPaymentResponse(16, decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Offset 8 sits just after the header, and -1 means no fixed array length is enforced.
            result.browserBoundSignature = decoder0.readBytes(8, 0, -1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        // Uses the same offset and arguments as decode, so encoding and decoding match.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, 0, -1, this.browserBoundSignature);
    }

    public AuthenticationExtensionsPaymentResponse(int size, int version) {
        super(size, version);
    }
}
