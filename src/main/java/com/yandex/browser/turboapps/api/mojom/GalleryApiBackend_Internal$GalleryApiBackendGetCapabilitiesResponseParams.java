/*
 * Holds the reply to the capabilities request and converts it to and from a Mojo message. The
 * 24-byte layout is the 8-byte header followed by two nullable pointers: capabilities at offset 8
 * and error at offset 16. deserialize reads them in that order and encode writes them at the same
 * offsets, so the two methods must change together.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public GalleryCapabilities capabilities;
    public GalleryError error;

    public GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams(int version) {
        super(24, version);
    }

    public static GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams result = new GalleryApiBackend_Internal$GalleryApiBackendGetCapabilitiesResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // A null pointer is allowed here. GalleryCapabilities.decode then receives null and
            // returns null, so the field stays null.
            result.capabilities = GalleryCapabilities.decode(decoder.readPointer(8, true));
            result.error = GalleryError.decode(decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.capabilities, 8, true);
        encoder1.encode(this.error, 16, true);
    }
}
