/*
 * Argument struct for the notifyChatInitialized message, which has no fields: encode writes only
 * the 8-byte version 0 header.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatBackend_Internal$YazekaChatBackendNotifyChatInitializedParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

    /**
     * Size and version come from the caller; the proxy passes 8 and 0, matching VERSION_ARRAY.
     */
    public YazekaChatBackend_Internal$YazekaChatBackendNotifyChatInitializedParams(int i, int i2) {
        super(i, i2);
    }
}
