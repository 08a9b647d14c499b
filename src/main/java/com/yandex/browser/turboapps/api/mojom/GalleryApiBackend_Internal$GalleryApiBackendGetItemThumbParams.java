/*
 * Request struct asking for an item's thumbnail at a given size. Its 24 bytes are the header, the
 * id string pointer at offset 8, and two 4-byte ints packed into the next 8-byte slot: width at 16
 * and height at 20. deserialize and encode read and write these fields at the same offsets.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int height;
    public String id;
    public int width;

    public GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams(int version) {
        super(24, version);
    }

    public static GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams result = new GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.id = decoder.readString(8, false);
            // Width and height share one 8-byte word, so height starts at 16 + 4 = 20. Shifting
            // either offset would overlap the other value.
            result.width = decoder.readInt(16);
            result.height = decoder.readInt(20);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, this.id, false);
        // Ints are written with the value first and the offset second, the reverse of the string
        // call above.
        encoder1.encode(this.width, 16);
        encoder1.encode(this.height, 20);
    }
}
