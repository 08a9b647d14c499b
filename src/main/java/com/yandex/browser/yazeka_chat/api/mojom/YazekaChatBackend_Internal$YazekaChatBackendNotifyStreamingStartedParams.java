/*
 * Empty argument struct for notifyStreamingStarted; getEncoderAtDataOffset writes the 8-byte
 * header and no body follows.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingStartedParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

    /**
     * Takes size then version; the proxy's 8 and 0 agree with the sole VERSION_ARRAY entry, so
     * encode and the instance describe the same layout.
     */
    public YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingStartedParams(int i, int i2) {
        super(i, i2);
    }
}
