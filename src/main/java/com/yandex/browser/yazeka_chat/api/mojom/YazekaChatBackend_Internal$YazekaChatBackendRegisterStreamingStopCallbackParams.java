/*
 * Argument struct for registerStreamingStopCallback, carrying one stop callback interface. Its
 * 16-byte, version 0 layout puts the interface at offset 8, and both encode and deserialize go
 * through STREAMING_STOP_CALLBACK_MANAGER.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public YazekaChatStreamingStopCallback_Internal$Proxy callback;

    /**
     * Decoding validates the header first and takes the struct version from it; the finally block
     * lowers the stack depth whether the read ends normally or with an exception.
     */
    public static YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The callback must be present: with nullable false, a missing handle makes decoding
            // throw.
            params.callback = (YazekaChatStreamingStopCallback_Internal$Proxy) decoder.readServiceInterface(8, false, YazekaChatBackend_Internal.STREAMING_STOP_CALLBACK_MANAGER);
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.callback, 8, false, YazekaChatBackend_Internal.STREAMING_STOP_CALLBACK_MANAGER);
    }

    /**
     * Passing the version in lets a decoded struct keep what the header reported, while the size
     * stays 16.
     */
    public YazekaChatBackend_Internal$YazekaChatBackendRegisterStreamingStopCallbackParams(int i) {
        super(16, i);
    }
}
