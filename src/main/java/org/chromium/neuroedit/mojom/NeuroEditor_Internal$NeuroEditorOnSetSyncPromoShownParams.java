/*
 * Encodes a parameter struct with no fields, so the body is only the 8-byte header.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSetSyncPromoShownParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NeuroEditor_Internal$NeuroEditorOnSetSyncPromoShownParams(int elementsOrVersion) {
        super(8, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        // Writes the struct header of size 8 and version 0; with no fields, nothing else follows.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
