/*
 * Carries the URL argument of sendStatJsApiCall, the params of a one-way message, as a single
 * non-nullable pointer.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams extends Struct {
    /**
     * 16 bytes: the 8-byte header plus the 8-byte URL pointer at offset 8.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url url;

    public TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams(int version) {
        super(16, version);
    }

    public static TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams deserialize(Message message) {
        Decoder decoder0 = MiscHelpers.createDecoder(message);
        try {
            TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams result = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatJsApiCallParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Url.decode reads the nested URL struct; with nullable set to false, a missing
            // pointer makes decoding fail rather than leave url null.
            result.url = Url.decode(decoder0.readPointer(8, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Writes the URL at offset 8 with the same non-nullable flag the decoder checks.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.url, 8, false);
    }
}
