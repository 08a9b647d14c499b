/*
 * Reply struct for getDeviceId holding one string. It is 16 bytes: an 8-byte header, then the
 * string pointer at offset 8. The size is fixed at 16 in the constructor, so callers supply only
 * the version.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UserBackend_Internal$UserBackendGetDeviceIdResponseParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String deviceId;

    public UserBackend_Internal$UserBackendGetDeviceIdResponseParams(int version) {
        super(16, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        final Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // false marks deviceId as non-nullable, so it must be set before encoding.
        encoder1.encode(8, this.deviceId, false);
    }
}
