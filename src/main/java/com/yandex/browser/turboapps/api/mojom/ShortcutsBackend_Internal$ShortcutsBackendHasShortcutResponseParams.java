/*
 * Holds the reply to the has-shortcut call and encodes its result field.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams extends Struct {

    /**
     * 24 bytes is the 8-byte header plus 16 bytes kept for result, starting at offset 8.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public HasShortcutResult result;

    public ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams(int version) {
        super(24, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // result is written as non-nullable at offset 8.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(result, 8, false);
    }
}
