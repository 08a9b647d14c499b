/*
 * Wraps the load-dialog callback interface sent by registerLoadDialogCallback. encode and
 * deserialize agree on one layout, a 16-byte struct at version 0 whose interface sits at offset 8
 * and is typed by LOAD_DIALOG_CALLBACK_MANAGER.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public YazekaChatLoadDialogCallback_Internal$Proxy callback;

    public static YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            // The struct takes its version from the validated header, so an incoming message that
            // fails the VERSION_ARRAY check throws before any field is read.
            YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams params = new YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            params.callback = (YazekaChatLoadDialogCallback_Internal$Proxy) decoder.readServiceInterface(8, false, YazekaChatBackend_Internal.LOAD_DIALOG_CALLBACK_MANAGER);
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Offset, nullability and manager must stay equal to those in deserialize, or the two
        // sides would read different layouts.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.callback, 8, false, YazekaChatBackend_Internal.LOAD_DIALOG_CALLBACK_MANAGER);
    }

    public YazekaChatBackend_Internal$YazekaChatBackendRegisterLoadDialogCallbackParams(int i) {
        super(16, i);
    }
}
