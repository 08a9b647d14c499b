/*
 * Holds the two request arguments of the authorize call, a client id and a list of scopes, and
 * converts them to and from the mojo wire layout. encode writes a 24-byte version-0 struct with
 * the client id string pointer at offset 8 and the scopes string-array pointer at offset 16, and
 * deserialize reads the same layout back. Both fields are marked non-nullable on the wire.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AuthBackend_Internal$AuthBackendAuthorizeParams extends Struct {

    /**
     * The body is 24 bytes: the 8-byte struct header plus two 8-byte pointer slots. Version 0 is
     * the only entry, so decoding accepts only that size and version pair.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO =
            AuthBackend_Internal$AuthBackendAuthorizeParams.VERSION_ARRAY[0];

    public String clientId;
    public String[] scopes;

    public AuthBackend_Internal$AuthBackendAuthorizeParams(int i) {
        super(24, i);
    }

    public static AuthBackend_Internal$AuthBackendAuthorizeParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            AuthBackend_Internal$AuthBackendAuthorizeParams result = new AuthBackend_Internal$AuthBackendAuthorizeParams(
                elementsOrVersion);
            result.clientId = decoder.readString(8, false);

            // The pointer at offset 16 is read as non-nullable. Its array header is then checked
            // for 8-byte elements with any length (-1).
            Decoder scopesPointer = decoder.readPointer(16, false);
            DataHeader scopesHeader = scopesPointer.readDataHeaderForArray(-1, 8L);

            // For an array header, elementsOrVersion holds the element count, so three scopes on
            // the wire give a String[3].
            result.scopes = new String[scopesHeader.elementsOrVersion];
            for (int i = 0; i < result.scopes.length; ++i) {
                result.scopes[i] = MiscHelpers.readAndRecalculateIndex(i, 8, 8, scopesPointer, false);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderStructure = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderStructure.encode(8, clientId, false);

        // A null array takes the null-pointer branch with nullable false, which the mojo encoder
        // refuses, so callers must pass an array. An empty array is encoded with length 0, and the
        // loop is skipped.
        if (scopes != null) {
            Encoder arrayEncoder = encoderStructure.encoderForArray(8, scopes.length, 16, -1);
            // i advances only through the helper's return value, which is passed i and a step of
            // 1. Element i starts at byte i*8 of the array body, for example 0, 8 and 16 for three
            // scopes.
            for (int i = 0; i < scopes.length; ) {
                i = MiscHelpers.encodeAndAdd(i * 8, 8, arrayEncoder, scopes[i], false, i, 1);
            }
        } else {
            encoderStructure.encodeNullPointer(16, false);
        }
    }
}
