/*
 * Holds a list of thesis strings in a 16-byte Mojo struct whose one slot, at offset 8, points to
 * the array. deserialize sizes the Java array from the array header and reads each string from its
 * element slot. encode writes the array back, or a null pointer when the field is null.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams extends Struct {

    /**
     * 16 bytes = 8-byte header + the array pointer slot at offset 8.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String[] theses;

    public NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeThesesParams(
                    readAndValidateDataHeader);
            Decoder decoder1 = decoder.readPointer(8, false);
            // The array header uses 8-byte element slots and -1 for no required length, the same
            // values encode passes.
            DataHeader si1 = decoder1.readDataHeaderForArray(-1, 8L);
            // Sized from the decoded element count, so an empty list gives a zero-length array.
            result.theses = new String[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                // Each string comes from its own 8-byte element slot, and a null element is not
                // allowed.
                result.theses[i1] =
                        MessageDecoderFactory.readElementString(i1, 8, 8, decoder1, false);
            }
        } finally {
            // Balances the header read even when a string element fails.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (theses == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            // Arguments: 8-byte string pointer slots, theses.length entries, array pointer at
            // offset 8, and -1 for any length.
            Encoder encoder2 = encoder1.encoderForArray(8, theses.length, 8, -1);
            // The helper encodes one element and returns the next index.
            for (int i0 = 0; i0 < theses.length; ) {
                // Element i is passed i * 8 as its position, and the loop variable takes the
                // helper's return value, so termination depends on that value reaching
                // theses.length.
                i0 = MessageDecoderFactory.encodeElementString(i0 * 8, 8, encoder2, theses[i0], false, i0, 1);
            }
        }
    }
}
