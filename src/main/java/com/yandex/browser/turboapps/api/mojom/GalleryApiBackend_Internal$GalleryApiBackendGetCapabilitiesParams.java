/*
 * Parameter struct for the capabilities request. It carries no fields, so it serializes as a bare
 * 8-byte header at version 0.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    @Override
    public final void encode(Encoder encoder0) {
        // Getting the sub-encoder writes the header, and with no fields nothing else follows it.
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

    public GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesParams(int size, int version) {
        super(size, version);
    }
}
