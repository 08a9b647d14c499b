/*
 * Carries the source code and URL of sendStatPopupAccepted. deserialize checks the source against
 * its enum range before reading the URL, while encode writes both fields as given.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams extends Struct {
    /**
     * 24 bytes: header 8, the 4-byte source at offset 8 padded to 16, then the URL pointer at
     * offset 16.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int source;
    public Url url;

    public TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams(int version) {
        super(24, version);
    }

    public static TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams deserialize(Message message) {
        Decoder decoder0 = MiscHelpers.createDecoder(message);
        try {
            TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams result = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateSendStatPopupAcceptedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.source = decoder0.readInt(8);
            // The source enum only has the values 0 and 1
            if (result.source >= 0 && result.source <= 1) {
                result.url = Url.decode(decoder0.readPointer(16, false));
                return result;
            }
            // Reached for any source outside 0..1, for example 2 or -1, so a bad value rejects the
            // whole message and url is never read.
            throw new DeserializationException("Invalid enum value.");
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // No range check on this side: a source of 5 is written as is and would only be rejected
        // by deserialize above.
        encoder0.encode(this.source, 8);
        encoder0.encode(this.url, 16, false);
    }
}
