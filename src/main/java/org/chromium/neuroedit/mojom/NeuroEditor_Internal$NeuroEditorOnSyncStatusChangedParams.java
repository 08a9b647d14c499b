/*
 * Encodes an empty parameter struct, so its body is only the 8-byte header with version 0.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSyncStatusChangedParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NeuroEditor_Internal$NeuroEditorOnSyncStatusChangedParams(int elementsOrVersion) {
        super(8, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        // Called for the header it writes; the struct has no fields for the returned encoder.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
