/*
 * Encodes a document id string into a 16-byte Mojo struct, with the pointer at offset 8.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSyncStartedParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String documentId;

    public NeuroEditor_Internal$NeuroEditorOnSyncStartedParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The id fills the only slot after the 8-byte header.
        encoder1.encode(8, documentId, false);
    }
}
