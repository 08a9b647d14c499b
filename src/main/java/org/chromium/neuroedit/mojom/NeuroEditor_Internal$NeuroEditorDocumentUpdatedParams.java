/*
 * Holds one PreviewDocument as a Mojo message parameter struct. deserialize reads it through the
 * pointer slot at offset 8, and encode writes it back to that same slot, so both methods must
 * change together if the layout moves.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams extends Struct {

    /**
     * 16 bytes is the 8-byte struct header plus one 8-byte pointer slot. Version 0 is the only
     * entry, so the header check accepts only this layout.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public PreviewDocument previewDocument;

    public NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorDocumentUpdatedParams(
                    readAndValidateDataHeader);
            // readPointer follows the offset-8 pointer to a sub-decoder, and
            // PreviewDocument.decode builds the nested object from it.
            result.previewDocument =
                    PreviewDocument.decode(decoder.readPointer(8, false));
        } finally {
            // Runs even when decoding throws, which undoes the stack depth that the header read
            // added.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(previewDocument, 8, false);
    }
}
