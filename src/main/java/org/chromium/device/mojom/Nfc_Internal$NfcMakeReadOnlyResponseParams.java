/*
 * Wire struct for a reply with one nullable error, read from a Message by deserialize and written
 * by encode at the same offset.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class Nfc_Internal$NfcMakeReadOnlyResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;
    public NdefError error;

    public Nfc_Internal$NfcMakeReadOnlyResponseParams(int i) {
        super(16, i);
    }

    static {
        VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public static Nfc_Internal$NfcMakeReadOnlyResponseParams deserialize(Message message) {
        Decoder decoder = new Decoder(message);
        // The stack depth is raised here and lowered again in the finally block of decode, so it
        // stays balanced even when validation throws.
        decoder.increaseStackDepth();
        return decode(decoder);
    }

    private static Nfc_Internal$NfcMakeReadOnlyResponseParams decode(Decoder decoder) {
        try {
            DataHeader readAndValidateDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            Nfc_Internal$NfcMakeReadOnlyResponseParams params = new Nfc_Internal$NfcMakeReadOnlyResponseParams(readAndValidateDataHeader.elementsOrVersion);
            // The error is a pointer at offset 8, right after the header, and true marks it
            // nullable, so a null pointer is accepted instead of failing validation.
            params.error = NdefError.decode(decoder.readPointer(8, true));
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.error, 8, true);
    }
}
