/*
 * Carries the profile argument of requestTurboAppAutofill: encode writes it as the struct's one
 * pointer and deserialize reads it back from an incoming message.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams extends Struct {
    /**
     * 16 bytes: the 8-byte struct header plus one 8-byte pointer to the profile; version 0 is the
     * only layout listed for validation.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public TurboAppAutofillProfile profile;

    public TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams(int version) {
        super(16, version);
    }

    public static TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams deserialize(Message message) {
        Decoder decoder0 = MiscHelpers.createDecoder(message);
        try {
            TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams result = new TurboAppAutofillDelegate_Internal$TurboAppAutofillDelegateRequestTurboAppAutofillParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The profile pointer sits at offset 8 and is read as non-nullable, so a null pointer
            // there fails decoding instead of yielding a null profile.
            result.profile = TurboAppAutofillProfile.decode(decoder0.readPointer(8, false));
            return result;
        } finally {
            // Runs in finally so the decoder's stack depth is lowered even when header validation
            // or decoding throws.
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.profile, 8, false);
    }
}
