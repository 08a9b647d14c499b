/*
 * Encodes a parameter struct with no fields, so the body is just the 8-byte version-0 header.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnUpdateHistoryParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NeuroEditor_Internal$NeuroEditorOnUpdateHistoryParams(int elementsOrVersion) {
        super(8, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        // The header is written by this call; there is nothing more to encode.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
