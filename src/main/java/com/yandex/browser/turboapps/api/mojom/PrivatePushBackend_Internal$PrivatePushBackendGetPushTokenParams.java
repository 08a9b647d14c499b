/*
 * Holds the request body for the push-token call, which carries no arguments.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenParams extends Struct {

    /**
     * The size is 8 bytes, which is only the header, because the request has no fields.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public PrivatePushBackend_Internal$PrivatePushBackendGetPushTokenParams(int size, int i) {
        super(size, i);
    }

    @Override
    public final void encode(Encoder encoder) {
        // Only the header is written, and the returned encoder is not used because there is
        // nothing else to encode.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
