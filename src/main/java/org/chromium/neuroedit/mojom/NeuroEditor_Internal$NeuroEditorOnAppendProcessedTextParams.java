/*
 * Holds a list of NeuroeditDiffedChange structs and a raw string in one 24-byte Mojo struct, with
 * the array pointer at offset 8 and the string at offset 16. deserialize walks the array one
 * element at a time, and encode writes the same layout back, so the offsets in both methods must
 * match.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams extends Struct {

    /**
     * 24 bytes = 8-byte header + two 8-byte pointer slots, at offsets 8 and 16.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public NeuroeditDiffedChange[] diffedText;
    public String rawText;

    public NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnAppendProcessedTextParams(
                    readAndValidateDataHeader);
            Decoder decoder1 = decoder.readPointer(8, false);
            // The array header is read with 8-byte element slots and -1 for no fixed length, the
            // same values encode passes to encoderForArray.
            DataHeader si1 = decoder1.readDataHeaderForArray(-1, 8L);
            // The Java array is sized from the element count in the decoded array header, so an
            // empty list gives a zero-length array and the loop never runs.
            result.diffedText = new NeuroeditDiffedChange[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                Decoder decoder2 = MessageDecoderFactory.createElementDecoder(i1, 8, 8, decoder1, false);
                result.diffedText[i1] = NeuroeditDiffedChange.decode(decoder2);
            }
            // The string is read only after the whole array is decoded. Any element failure throws
            // before rawText is set.
            result.rawText = decoder.readString(16, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (diffedText == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            // Arguments: 8-byte elements, diffedText.length entries, array pointer stored at
            // offset 8, and -1 for no required length.
            Encoder encoder2 = encoder1.encoderForArray(8, diffedText.length, 8, -1);
            for (int i0 = 0; i0 < diffedText.length; ++i0) {
                // Element slots follow the 8-byte array header, so element i goes at 8 * i + 8;
                // element 2, for example, lands at offset 24.
                encoder2.encode(diffedText[i0], 8 * i0 + 8, false);
            }
        }
        encoder1.encode(16, rawText, false);
    }
}
