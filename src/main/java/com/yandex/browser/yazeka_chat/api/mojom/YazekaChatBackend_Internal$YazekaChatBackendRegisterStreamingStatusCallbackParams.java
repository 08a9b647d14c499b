/*
 * Holds the streaming-status callback that registerStreamingStatusCallback sends: one interface
 * field after an 8-byte header, 16 bytes in all at version 0. encode writes it and deserialize
 * reads it back with STREAMING_STATUS_CALLBACK_MANAGER.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public YazekaChatStreamingStatusCallback_Internal$Proxy callback;

    /**
     * Returns a new params object whose version is the one in the validated header; a header that
     * fails VERSION_ARRAY aborts before the callback is read, and the decoder's stack depth is
     * lowered in either case.
     */
    public static YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            params.callback = (YazekaChatStreamingStatusCallback_Internal$Proxy) decoder.readServiceInterface(8, false, YazekaChatBackend_Internal.STREAMING_STATUS_CALLBACK_MANAGER);
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Non-nullable, matching the read side, so encoding a null callback fails.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.callback, 8, false, YazekaChatBackend_Internal.STREAMING_STATUS_CALLBACK_MANAGER);
    }

    public YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStatusCallbackParams(int i) {
        super(16, i);
    }
}
