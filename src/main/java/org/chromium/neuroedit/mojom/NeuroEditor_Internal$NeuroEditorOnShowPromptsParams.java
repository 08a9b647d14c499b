/*
 * Encodes an empty parameter struct made of the 8-byte header alone.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnShowPromptsParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NeuroEditor_Internal$NeuroEditorOnShowPromptsParams(int elementsOrVersion) {
        super(8, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        // Writes the header; the returned encoder is unused because the struct has no fields.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
