/*
 * Encodes a single visibility flag for the main action button into a 16-byte Mojo struct.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnMainActionButtonVisibilityChangedParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean isVisible;

    public NeuroEditor_Internal$NeuroEditorOnMainActionButtonVisibilityChangedParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // isVisible becomes bit 0 of the byte at offset 8, the one slot after the header.
        encoder1.encode(8, 0, isVisible);
    }
}
