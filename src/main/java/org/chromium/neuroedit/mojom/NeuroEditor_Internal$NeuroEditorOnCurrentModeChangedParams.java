/*
 * Encodes a single split-view flag into a 16-byte Mojo struct. The class only has an encode step.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnCurrentModeChangedParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean isSplitView;

    public NeuroEditor_Internal$NeuroEditorOnCurrentModeChangedParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // isSplitView is stored as bit 0 of the byte at offset 8, the first byte after the 8-byte
        // header.
        encoder1.encode(8, 0, isSplitView);
    }
}
