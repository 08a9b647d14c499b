/*
 * Encodes an empty parameter struct, so the body is only the 8-byte version-0 header.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnPromptHiddenParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NeuroEditor_Internal$NeuroEditorOnPromptHiddenParams(int elementsOrVersion) {
        super(8, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        // Called for the header it writes; no fields follow, so the returned encoder is not
        // needed.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
