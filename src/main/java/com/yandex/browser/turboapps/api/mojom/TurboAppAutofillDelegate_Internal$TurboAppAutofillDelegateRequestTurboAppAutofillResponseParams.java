/*
 * Reply struct of requestTurboAppAutofill holding whether the profile was accepted and a
 * known-address index; encode and deserialize use the same offsets so both sides agree on the
 * layout.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams extends Struct {
    /**
     * 16 bytes: 8-byte header, the boolean in bit 0 of the byte at offset 8, then the int at
     * offset 12 after padding to 4-byte alignment.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean accepted;
    public int knownAddressIndex;

    public TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams(int version) {
        super(16, version);
    }

    public static TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams deserialize(Message message) {
        Decoder decoder0 = MiscHelpers.createDecoder(message);
        try {
            TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams result = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.accepted = decoder0.readBoolean(8, 0);
            // The index is taken as sent; nothing here checks it against any address list.
            result.knownAddressIndex = decoder0.readInt(12);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Arguments run (offset, bit, value) for the boolean but (value, offset) for the int
        // below.
        encoder0.encode(8, 0, this.accepted);
        encoder0.encode(this.knownAddressIndex, 12);
    }
}
