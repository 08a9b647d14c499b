/*
 * Reply to identify, laid out exactly like the getCurrentUserId reply: a nullable AuthError at
 * offset 8 and a nullable encoded JWT string at offset 16, in 24 bytes at version 0. The forwarder
 * decodes it for id 0 after checking for message type 1. The responder's id-0 branch encodes it
 * back with type 1.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AuthBackend_Internal$AuthBackendIdentifyResponseParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO =
            AuthBackend_Internal$AuthBackendIdentifyResponseParams.VERSION_ARRAY[0];

    public AuthError response;
    public String encodedJwtToken;

    public AuthBackend_Internal$AuthBackendIdentifyResponseParams(int i) {
        super(24, i);
    }

    public static AuthBackend_Internal$AuthBackendIdentifyResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            AuthBackend_Internal$AuthBackendIdentifyResponseParams result = new AuthBackend_Internal$AuthBackendIdentifyResponseParams(
                elementsOrVersion);
            // Both slots are nullable, so for decoding purposes a reply may carry an error, a
            // token, both or neither.
            result.response = AuthError.decode(decoder.readPointer(8, true));
            result.encodedJwtToken = decoder.readString(16, true);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // The slot order matches deserialize, so a round trip keeps both fields in place.
        Encoder encoderStructure = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderStructure.encode(response, 8, true);
        encoderStructure.encode(16, encodedJwtToken, true);
    }
}
