/*
 * Holds two string lists in a 24-byte Mojo struct, generation prompts through the pointer at
 * offset 8 and rewrite prompts through the pointer at offset 16. deserialize reads each array
 * header and then each string element. encode writes the arrays back at the same offsets and
 * handles a null array by writing a null pointer into its slot.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams extends Struct {

    /**
     * 24 bytes = 8-byte header + two 8-byte pointer slots, one per list.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String[] generationPrompts;
    public String[] rewritePrompts;

    public NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnPromptsAvailableParams(
                    readAndValidateDataHeader);
            Decoder decoder1 = decoder.readPointer(8, false);
            // The header gives the element count with 8-byte slots and -1 for no required length.
            // A count of 0 produces an empty Java array.
            DataHeader si1 = decoder1.readDataHeaderForArray(-1, 8L);
            result.generationPrompts = new String[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                // Each string is read from its own 8-byte element slot inside the array, and a
                // null element is not allowed.
                result.generationPrompts[i1] =
                        MessageDecoderFactory.readElementString(i1, 8, 8, decoder1, false);
            }
            // The second list is read through its own pointer at offset 16, so the two lists are
            // independent and may differ in length.
            Decoder decoder2 = decoder.readPointer(16, false);
            DataHeader si2 = decoder2.readDataHeaderForArray(-1, 8L);
            result.rewritePrompts = new String[si2.elementsOrVersion];
            for (int i1 = 0; i1 < si2.elementsOrVersion; ++i1) {
                result.rewritePrompts[i1] =
                        MessageDecoderFactory.readElementString(i1, 8, 8, decoder2, false);
            }
        } finally {
            // Balances the header read even if a string element fails to decode.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (generationPrompts == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            // Arguments: 8-byte string pointer slots, generationPrompts.length entries, array
            // pointer at offset 8, and -1 for any length.
            Encoder encoder2 = encoder1.encoderForArray(8, generationPrompts.length, 8, -1);
            // The helper encodes one element and returns the next index.
            for (int i0 = 0; i0 < generationPrompts.length; ) {
                // Element i is passed i * 8 as its position, and the loop variable takes the
                // returned index, so the loop ends only when that value reaches
                // generationPrompts.length.
                i0 = MessageDecoderFactory.encodeElementString(i0 * 8, 8, encoder2, generationPrompts[i0], false, i0, 1);
            }
        }
        if (rewritePrompts == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            // Same layout as the first list, but the array pointer is placed at offset 16.
            Encoder encoder2 = encoder1.encoderForArray(8, rewritePrompts.length, 16, -1);
            for (int i0 = 0; i0 < rewritePrompts.length; ) {
                i0 = MessageDecoderFactory.encodeElementString(i0 * 8, 8, encoder2, rewritePrompts[i0], false, i0, 1);
            }
        }
    }
}
