/*
 * Empty mojo struct for the unmount call: its 8-byte body is header only, so encode just writes
 * the header and no fields.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountParams(int size, int version) {
        super(size, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // The returned encoder is ignored because there are no fields to write.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
