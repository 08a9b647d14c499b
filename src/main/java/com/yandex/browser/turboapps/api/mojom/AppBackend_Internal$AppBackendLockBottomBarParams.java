/*
 * Request struct for lockBottomBar holding the shown flag. Its 16-byte body is an 8-byte header
 * followed by the boolean, which encode packs into bit 0 of the byte at offset 8.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AppBackend_Internal$AppBackendLockBottomBarParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean shown;

    public AppBackend_Internal$AppBackendLockBottomBarParams(int i) {
        super(16, i);
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, 0, this.shown);
    }
}
