/*
 * Holds one PageText in a 16-byte Mojo parameter struct. deserialize reads it through the pointer
 * at offset 8, and encode writes it to that same offset.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams extends Struct {

    /**
     * 16 bytes hold the 8-byte header and one pointer slot. With only version 0 listed,
     * readAndValidateDataHeader checks incoming headers against this single entry.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public PageText pageText;

    public NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams
            deserialize(Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnAppendTextAndShowPromptsParams(
                    readAndValidateDataHeader);
            // The pointer at offset 8 leads to a sub-decoder for the nested struct, which
            // PageText.decode turns into the object.
            result.pageText =
                    PageText.decode(decoder.readPointer(8, false));
        } finally {
            // Balances the depth added by the header read, including when decoding fails part way.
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
