/*
 * Encodes a document id string into a 16-byte Mojo struct whose only slot, at offset 8, points to
 * the string.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnOpenDocumentParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String documentId;

    public NeuroEditor_Internal$NeuroEditorOnOpenDocumentParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The id string goes into the only slot after the 8-byte header, offset 8.
        encoder1.encode(8, documentId, false);
    }
}
