/*
 * Wire struct for a push request that holds a required NDEF message and optional write options,
 * stored as two 8-byte pointers at offsets 8 and 16 after the header, 24 bytes in all. decode
 * reads both fields and encode writes them at the same offsets, so the two methods must change
 * together.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class Nfc_Internal$NfcPushParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;
    public NdefMessage message;
    public NdefWriteOptions options;

    public Nfc_Internal$NfcPushParams(int i) {
        super(24, i);
    }

    static {
        VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public static Nfc_Internal$NfcPushParams deserialize(Message message) {
        Decoder decoder = new Decoder(message);
        decoder.increaseStackDepth();
        return decode(decoder);
    }

    private static Nfc_Internal$NfcPushParams decode(Decoder decoder) {
        try {
            DataHeader readAndValidateDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            Nfc_Internal$NfcPushParams params = new Nfc_Internal$NfcPushParams(readAndValidateDataHeader.elementsOrVersion);
            // The message pointer is read with nullable set to false, so an incoming struct
            // without a message fails to decode.
            params.message = NdefMessage.decode(decoder.readPointer(8, false));
            // The write options are nullable and decoded in place.
            Decoder optionsDecoder = decoder.readPointer(16, true);
            NdefWriteOptions options;
            if (optionsDecoder == null) {
                options = null;
            } else {
                // The nested struct gets its own depth increase, undone in the finally block
                // below, mirroring the outer decode.
                optionsDecoder.increaseStackDepth();
                try {
                    DataHeader optionsHeader = optionsDecoder.readAndValidateDataHeader(NdefWriteOptions.VERSION_ARRAY);
                    options = new NdefWriteOptions(16, optionsHeader.elementsOrVersion);
                    // overwrite is bit 0 of the byte at offset 8 in the options struct, which is
                    // built here with a fixed size of 16 and the version taken from its header.
                    options.overwrite = optionsDecoder.readBoolean(8, 0);
                } finally {
                    optionsDecoder.decreaseStackDepth();
                }
            }
            params.options = options;
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.message, 8, false);
        // Options are written as nullable, so a null field goes out as a null pointer, which
        // decode turns back into null.
        encoderAtDataOffset.encode(this.options, 16, true);
    }
}
