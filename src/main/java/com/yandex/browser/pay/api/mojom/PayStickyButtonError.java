/*
 * Mojo struct for a sticky button error: an int error code at offset 8 and a required message
 * string at 16 in a 24-byte body. decode rejects codes outside 0 to 4, while encode writes
 * whatever code is set.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PayStickyButtonError extends Struct {

    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int errorCode;
    public String message;

    public PayStickyButtonError(int version) {
        super(24, version);
    }

    public static PayStickyButtonError decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PayStickyButtonError payStickyButtonError = new PayStickyButtonError(elementsOrVersion);
            int readInt = decoder.readInt(8);
            payStickyButtonError.errorCode = readInt;
            // Only codes 0 to 4 are accepted; for example 5 or -1 throws DeserializationException,
            // and the finally block still lowers the stack depth.
            if (readInt >= 0 && readInt <= 4) {
                payStickyButtonError.errorCode = readInt;
                payStickyButtonError.message = decoder.readString(16, false);
                return payStickyButtonError;
            }
            throw new DeserializationException("Invalid enum value.");
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Code and message are written at the offsets decode reads; the message is non-nullable
        // here too.
        encoderAtDataOffset.encode(this.errorCode, 8);
        encoderAtDataOffset.encode(16, this.message, false);
    }
}
