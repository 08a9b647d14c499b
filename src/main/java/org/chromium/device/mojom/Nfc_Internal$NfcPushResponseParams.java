/*
 * Reply struct for a push that holds only an optional error, laid out in 16 bytes as the header
 * plus one pointer.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class Nfc_Internal$NfcPushResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;
    public NdefError error;

    public Nfc_Internal$NfcPushResponseParams(int i) {
        super(16, i);
    }

    static {
        VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public static Nfc_Internal$NfcPushResponseParams deserialize(Message message) {
        Decoder decoder = new Decoder(message);
        // Builds a Decoder over the whole message and raises its stack depth once, and the
        // matching decrease runs in the finally block of decode whether decoding succeeds or
        // throws.
        decoder.increaseStackDepth();
        return decode(decoder);
    }

    private static Nfc_Internal$NfcPushResponseParams decode(Decoder decoder) {
        try {
            // Validation checks the header against the single version 0 entry, and the version
            // found is kept in the new struct.
            DataHeader readAndValidateDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            Nfc_Internal$NfcPushResponseParams params = new Nfc_Internal$NfcPushResponseParams(readAndValidateDataHeader.elementsOrVersion);
            params.error = NdefError.decode(decoder.readPointer(8, true));
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public final void encode(Encoder encoder) {
        // Writes the error as a nullable pointer at offset 8, matching where decode reads it.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.error, 8, true);
    }
}
