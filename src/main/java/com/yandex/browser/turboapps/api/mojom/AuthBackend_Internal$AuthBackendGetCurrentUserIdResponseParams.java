/*
 * Reply to getCurrentUserId: a nullable AuthError pointer at offset 8 and a nullable JWT string at
 * offset 16 in a 24-byte version-0 struct. deserialize reads it from an incoming message for the
 * callback forwarder (id 13). encode lets the responder send the same layout with message type 0.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO =
            AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams.VERSION_ARRAY[0];

    public AuthError response;
    public String encodedJwtToken;

    public AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams(int i) {
        super(24, i);
    }

    public static AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            // A header whose size and version do not match the single VERSION_ARRAY entry is
            // rejected here. The decoded version is kept on the new object.
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams result = new AuthBackend_Internal$AuthBackendGetCurrentUserIdResponseParams(
                elementsOrVersion);
            result.response = AuthError.decode(decoder.readPointer(8, true));
            result.encodedJwtToken = decoder.readString(16, true);
            return result;
        } finally {
            // This runs on success and when a read throws, so the decoder's nesting depth is
            // unwound either way.
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderStructure = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderStructure.encode(response, 8, true);
        encoderStructure.encode(16, encodedJwtToken, true);
    }
}
