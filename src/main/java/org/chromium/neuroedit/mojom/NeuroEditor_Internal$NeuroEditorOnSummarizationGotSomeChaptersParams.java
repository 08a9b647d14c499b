/*
 * Holds a list of SummarizationChapter structs in a 16-byte Mojo struct whose single slot, at
 * offset 8, points to the array. deserialize reads the array header and decodes each element
 * through its own sub-decoder. encode writes the array back with 8-byte element slots, or a null
 * pointer when the field is null.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams extends Struct {

    /**
     * 16 bytes = 8-byte header + the array pointer slot at offset 8.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public SummarizationChapter[] chapters;

    public NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnSummarizationGotSomeChaptersParams(
                    readAndValidateDataHeader);
            Decoder decoder1 = decoder.readPointer(8, false);
            // The array header is read with 8-byte element slots and -1 for no fixed length,
            // mirroring the encoderForArray arguments below.
            DataHeader si1 = decoder1.readDataHeaderForArray(-1, 8L);
            // The element count from the array header sets the Java array size; zero chapters
            // gives an empty array.
            result.chapters = new SummarizationChapter[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                Decoder decoder2 = MessageDecoderFactory.createElementDecoder(i1, 8, 8, decoder1, false);
                // Each chapter is decoded by SummarizationChapter.decode from the sub-decoder for
                // element i1.
                result.chapters[i1] = SummarizationChapter.decode(decoder2);
            }
        } finally {
            // Runs whether all chapters decode or one throws, restoring the stack depth of the
            // outer decoder.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (chapters == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            // Arguments: 8-byte elements, chapters.length entries, pointer stored at offset 8, and
            // -1 for any length.
            Encoder encoder2 = encoder1.encoderForArray(8, chapters.length, 8, -1);
            for (int i0 = 0; i0 < chapters.length; ++i0) {
                // Element i is written at 8 * i + 8, past the 8-byte array header; chapter 0 sits
                // at offset 8 and chapter 1 at offset 16.
                encoder2.encode(chapters[i0], 8 * i0 + 8, false);
            }
        }
    }
}
