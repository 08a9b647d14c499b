/*
 * Argument struct for notifyStreamingFailure: 16 bytes at version 0, the 8-byte header followed by
 * one string pointer at offset 8.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String errorMessage;

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // The true flag marks errorMessage nullable, so a null value encodes as a null pointer
        // rather than throwing.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, this.errorMessage, true);
    }

    public YazekaChatBackend_Internal$YazekaChatBackendNotifyStreamingFailureParams(int i) {
        super(16, i);
    }
}
