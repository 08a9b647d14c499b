/*
 * Holds one SummarizationInfo in a 16-byte Mojo struct. deserialize follows the pointer at offset
 * 8 and encode writes it back there, so the two must keep the same offset.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams extends Struct {

    /**
     * 16 bytes = 8-byte header + one pointer slot; version 0 is the only layout accepted.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public SummarizationInfo info;

    public NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnSummarizationInfoParams(
                    readAndValidateDataHeader);
            // SummarizationInfo.decode builds the nested object from the sub-decoder at the
            // offset-8 pointer.
            result.info =
                    SummarizationInfo.decode(decoder.readPointer(8, false));
        } finally {
            // Restores the stack depth from the header read, whether or not the nested decode
            // succeeds.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(info, 8, false);
    }
}
