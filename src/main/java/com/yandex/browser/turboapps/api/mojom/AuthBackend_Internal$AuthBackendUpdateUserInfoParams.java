/*
 * Request struct for updateUserInfo, carrying one non-nullable authToken string at offset 8 of a
 * 16-byte version-0 body. The proxy fills it and sends it with message type 3, and this type only
 * encodes.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AuthBackend_Internal$AuthBackendUpdateUserInfoParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO =
            AuthBackend_Internal$AuthBackendUpdateUserInfoParams.VERSION_ARRAY[0];

    public String authToken;

    public AuthBackend_Internal$AuthBackendUpdateUserInfoParams(int i) {
        super(16, i);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderStructure = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderStructure.encode(8, authToken, false);
    }
}
