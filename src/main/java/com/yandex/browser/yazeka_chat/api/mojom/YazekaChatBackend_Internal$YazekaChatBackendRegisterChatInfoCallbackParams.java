/*
 * Carries the callback interface for registerChatInfoCallback in both directions: the proxy
 * encodes it and deserialize rebuilds it from an incoming message. The layout is 16 bytes at
 * version 0, an 8-byte header then the interface at offset 8.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public YazekaChatInfoCallback_Internal$Proxy callback;

    /**
     * Header validation against VERSION_ARRAY runs first and throws on a mismatch; the finally
     * lowers the decoder's stack depth whether reading succeeds or throws.
     */
    public static YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Non-nullable: a message without a valid handle here fails to decode instead of
            // giving null.
            params.callback = (YazekaChatInfoCallback_Internal$Proxy) decoder.readServiceInterface(8, false, YazekaChatBackend_Internal.CHAT_INFO_CALLBACK_MANAGER);
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Offset 8, non-nullable and CHAT_INFO_CALLBACK_MANAGER mirror the read in deserialize.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.callback, 8, false, YazekaChatBackend_Internal.CHAT_INFO_CALLBACK_MANAGER);
    }

    public YazekaChatBackend_Internal$YazekaChatBackendRegisterChatInfoCallbackParams(int i) {
        super(16, i);
    }
}
