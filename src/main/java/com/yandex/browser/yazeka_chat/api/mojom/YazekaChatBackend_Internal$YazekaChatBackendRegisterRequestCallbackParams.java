/*
 * Argument struct for registerRequestCallback: a single request callback interface in a 16-byte,
 * version 0 layout, written at offset 8 with REQUEST_CALLBACK_MANAGER and read back the same way.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public YazekaChatRequestCallback_Internal$Proxy callback;

    /**
     * Reads the header, then the interface; decreaseStackDepth sits in finally so the depth is
     * lowered even when validation or reading throws.
     */
    public static YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The false flag rejects a missing callback, so deserialize throws rather than
            // returning params with a null callback.
            params.callback = (YazekaChatRequestCallback_Internal$Proxy) decoder.readServiceInterface(8, false, YazekaChatBackend_Internal.REQUEST_CALLBACK_MANAGER);
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.callback, 8, false, YazekaChatBackend_Internal.REQUEST_CALLBACK_MANAGER);
    }

    /**
     * Size is fixed at 16; only the version comes from the caller.
     */
    public YazekaChatBackend_Internal$YazekaChatBackendRegisterRequestCallbackParams(int i) {
        super(16, i);
    }
}
