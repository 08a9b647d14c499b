/*
 * Encodes an empty parameter struct, so its body is just the 8-byte version-0 header.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSetSyncPromoAcceptedParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NeuroEditor_Internal$NeuroEditorOnSetSyncPromoAcceptedParams(int elementsOrVersion) {
        super(8, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        // The call matters for the header it writes; there are no fields to place with the
        // returned encoder.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
