/*
 * Carries the reply to authorize: an AuthError and an AuthResult, each stored as a nullable
 * pointer at offsets 8 and 16 of a 24-byte version-0 struct. deserialize validates the header
 * against VERSION_ARRAY and decodes both nested structs, and encode writes them back into the same
 * slots. The callback forwarder decodes this type for id 12, and the responder encodes it with
 * message type 2.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AuthBackend_Internal$AuthBackendAuthorizeResponseParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO =
            AuthBackend_Internal$AuthBackendAuthorizeResponseParams.VERSION_ARRAY[0];

    public AuthError response;
    public AuthResult authResult;

    public AuthBackend_Internal$AuthBackendAuthorizeResponseParams(int i) {
        super(24, i);
    }

    public static AuthBackend_Internal$AuthBackendAuthorizeResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            AuthBackend_Internal$AuthBackendAuthorizeResponseParams result = new AuthBackend_Internal$AuthBackendAuthorizeResponseParams(
                elementsOrVersion);
            // Both pointers are read as nullable, so either field can come back null without an
            // exception. The reads follow the slot order that encode writes.
            result.response = AuthError.decode(decoder.readPointer(8, true));
            result.authResult = AuthResult.decode(decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderStructure = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderStructure.encode(response, 8, true);
        encoderStructure.encode(authResult, 16, true);
    }
}
