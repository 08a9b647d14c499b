/*
 * Encodes a single visibility flag into a 16-byte Mojo struct made of the header and one 8-byte
 * slot.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnHistoryVisibleChangedParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean isVisible;

    public NeuroEditor_Internal$NeuroEditorOnHistoryVisibleChangedParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // isVisible is written as bit 0 of the byte at offset 8, just past the 8-byte header.
        encoder1.encode(8, 0, isVisible);
    }
}
