/*
 * Reads the reply to the push-token call out of a Message. It builds the outer params struct and
 * decodes the nested PrivatePushToken inline, without calling a decode method on that class.
 * `encode` writes the same layout: one pointer at offset 8.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams extends Struct {

    /**
     * 16 bytes is the 8-byte header plus one 8-byte pointer to the token.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public PrivatePushToken token;

    public PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams(int version) {
        super(16, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(token, 8, false);
    }

    public static PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams deserialize(Message message) {
        // The decoder comes from a helper, and the finally block below lowers its stack depth
        // once.
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams result =
                    new PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenResponseParams(elementsOrVersion);
            // The token lives in a separate struct that this pointer at offset 8 leads to.
            Decoder tokenDecoder = decoder.readPointer(8, false);
            PrivatePushToken token;
            if (tokenDecoder == null) {
                token = null;
            } else {
                // Decodes the nested PrivatePushToken struct in place
                tokenDecoder.increaseStackDepth();
                try {
                    // The nested header is checked against PrivatePushToken's own version list,
                    // not this struct's list.
                    int tokenVersion = tokenDecoder.readAndValidateDataHeader(PrivatePushToken.VERSION_ARRAY).elementsOrVersion;
                    token = new PrivatePushToken(tokenVersion);
                    // The offsets 8 and 16 match the order in which PrivatePushToken.encode writes
                    // gcmToken and hmsToken.
                    token.gcmToken = tokenDecoder.readString(8, false);
                    token.hmsToken = tokenDecoder.readString(16, false);
                } finally {
                    // Lowering the depth in a finally block keeps the nested increase balanced,
                    // even if a string read throws.
                    tokenDecoder.decreaseStackDepth();
                }
            }
            result.token = token;
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }
}
