/*
 * Carries an OAuth token string and a list of authorized scope strings across Mojo. decode reads
 * the token at offset 8, then follows the pointer at offset 16 to an array of string pointers.
 * encode writes the same layout.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AuthTokenInfo extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String[] authorizedScopes;
    public String oauthToken;

    public AuthTokenInfo(int i) {
        super(24, i);
    }

    public static AuthTokenInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        AuthTokenInfo authTokenInfo;
        decoder.increaseStackDepth();
        try {
            authTokenInfo = new AuthTokenInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            authTokenInfo.oauthToken = decoder.readString(8, false);
            Decoder readPointer = decoder.readPointer(16, false);
            // The -1 means no fixed array length is required, and 8L is the size of each element,
            // which is one pointer per string.
            DataHeader readDataHeaderForArray = readPointer.readDataHeaderForArray(-1, 8L);
            authTokenInfo.authorizedScopes = new String[readDataHeaderForArray.elementsOrVersion];
            for (int i = 0; i < readDataHeaderForArray.elementsOrVersion; i++) {
                // Each element sits after the 8-byte array header, so the third scope (i = 2) is
                // read at offset 24.
                authTokenInfo.authorizedScopes[i] = readPointer.readString((i * 8) + 8, false);
            }
        } finally {
            decoder.decreaseStackDepth();
        }
        return authTokenInfo;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.oauthToken, false);
        // A null list is written as a null pointer in place of an array.
        if (this.authorizedScopes == null) {
            encoderAtDataOffset.encodeNullPointer(16, false);
            return;
        }
        // The arguments give 8-byte elements, the list length, the field offset 16, and -1 for no
        // fixed length.
        Encoder encoderForArray = encoderAtDataOffset.encoderForArray(8, this.authorizedScopes.length, 16, -1);
        for (int i = 0; i < this.authorizedScopes.length; i++) {
            encoderForArray.encode((i * 8) + 8, this.authorizedScopes[i], false);
        }
    }
}
