/*
 * Empty request struct for getRegion: version 0 is 8 bytes, the data header alone. encode writes
 * just that header and drops the returned encoder, because there are no fields.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UserBackend_Internal$UserBackendGetRegionParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UserBackend_Internal$UserBackendGetRegionParams(int size, int version) {
        super(size, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
