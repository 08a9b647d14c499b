/*
 * Request struct for getCurrentUserId: a 16-byte version-0 body holding one non-nullable string
 * pointer, clientId. This type only encodes and has no deserialize.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AuthBackend_Internal$AuthBackendGetCurrentUserIdParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO =
            AuthBackend_Internal$AuthBackendGetCurrentUserIdParams.VERSION_ARRAY[0];

    public String clientId;

    public AuthBackend_Internal$AuthBackendGetCurrentUserIdParams(int i) {
        super(16, i);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderStructure = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Offset 8 is the first slot after the 8-byte struct header.
        encoderStructure.encode(8, clientId, false);
    }
}
