/*
 * Pairs a token-info struct with an encoded JWT string for Mojo transport. decode follows the
 * pointer at offset 8 into the nested struct and reads the string at offset 16, which matches the
 * layout that encode writes.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AuthResult extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public AuthTokenInfo authTokenInfo;
    public String encodedJwtToken;

    public AuthResult(int i) {
        super(24, i);
    }

    public static AuthResult decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AuthResult authResult;
        // Depth is raised before the nested reads and lowered in finally, so it stays balanced
        // even when a nested decode throws.
        decoder.increaseStackDepth();
        try {
            authResult = new AuthResult(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The pointer is non-nullable, and the decoder it yields goes straight to
            // AuthTokenInfo.decode, which validates its own header one level deeper.
            authResult.authTokenInfo = AuthTokenInfo.decode(decoder.readPointer(8, false));
            authResult.encodedJwtToken = decoder.readString(16, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return authResult;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.authTokenInfo, 8, false);
        encoderAtDataOffset.encode(16, this.encodedJwtToken, false);
    }
}
