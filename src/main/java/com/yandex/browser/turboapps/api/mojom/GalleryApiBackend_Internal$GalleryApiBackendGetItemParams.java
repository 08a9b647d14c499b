/*
 * Request struct naming the item to fetch. It is 16 bytes: the header plus one string pointer at
 * offset 8.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GalleryApiBackend_Internal$GalleryApiBackendGetItemParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String itemId;

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The false flag makes the string non-nullable, so a null itemId fails encoding and must
        // be set first.
        encoder1.encode(8, this.itemId, false);
    }

    public GalleryApiBackend_Internal$GalleryApiBackendGetItemParams(int version) {
        super(16, version);
    }
}
