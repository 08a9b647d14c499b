/*
 * Mojo response struct holding one optional picker result in the pointer slot at offset 8, inside
 * a 16-byte body that includes the 8-byte header. Unlike the request fields, this pointer is read
 * and written as nullable.
 */
package com.yandex.browser.neuro.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public NeuroTranslateLanguagePickerResult result;

    public static NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams params = new NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // With nullable true, a null pointer yields a null decoder, which
            // NeuroTranslateLanguagePickerResult.decode turns into a null result instead of an
            // error.
            params.result = NeuroTranslateLanguagePickerResult.decode(decoder.readPointer(8, true));
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // The nullable encode allows a null result to be sent.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.result, 8, true);
    }

    public NeuroTranslateBackend_Internal$NeuroTranslateBackendShowLanguagePickerResponseParams(int i) {
        super(16, i);
    }
}
