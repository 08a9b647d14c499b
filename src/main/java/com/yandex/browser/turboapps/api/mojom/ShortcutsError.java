/*
 * Wraps one integer error code in a 16-byte Mojo struct.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ShortcutsError extends Struct {

    /**
     * 16 bytes is the 8-byte header plus the 4-byte code at offset 8, padded to 8 bytes.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int errorCode;

    /**
     * The caller supplies the size, which should match DEFAULT_STRUCT_INFO's 16 bytes.
     */
    public ShortcutsError(int size, int i) {
        super(size, i);
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(errorCode, 8);
    }
}
