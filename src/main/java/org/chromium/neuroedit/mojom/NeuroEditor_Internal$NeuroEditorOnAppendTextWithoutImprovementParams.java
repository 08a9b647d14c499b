/*
 * Holds one PageText in a 16-byte Mojo struct whose only slot, at offset 8, points to the nested
 * text. deserialize and encode both use that offset, so they must stay in step.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams extends Struct {

    /**
     * 8-byte header + one 8-byte pointer = 16 bytes. A message whose header does not validate
     * against this version-0 entry is rejected before any field is read.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public PageText pageText;

    public NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams
            deserialize(Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnAppendTextWithoutImprovementParams(
                    readAndValidateDataHeader);
            // The nested struct is decoded from its own sub-decoder at the offset-8 pointer.
            result.pageText =
                    PageText.decode(decoder.readPointer(8, false));
        } finally {
            // Keeps the decoder's stack depth balanced whether or not the nested decode succeeds.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(pageText, 8, false);
    }
}
