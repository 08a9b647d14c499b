/*
 * Encodes a parameter struct with no fields, so the whole body is the 8-byte header with version
 * 0.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnHistoryChangedParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NeuroEditor_Internal$NeuroEditorOnHistoryChangedParams(int elementsOrVersion) {
        super(8, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder0) {
        // The returned encoder is not kept, but the call still writes the struct header, which
        // carries the struct's size and version.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
