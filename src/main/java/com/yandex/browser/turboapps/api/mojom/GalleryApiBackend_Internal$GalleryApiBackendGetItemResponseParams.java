/*
 * Reply to an item request, holding the item's bytes, its content type and an optional error. It
 * is a 32-byte struct: the header, then pointers at offsets 8, 16 and 24. Fields are declared
 * alphabetically but travel in offset order, with dataBlob first, and deserialize and encode use
 * matching offsets and flags.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String contentType;
    public byte[] dataBlob;
    public GalleryError error;

    public GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams(int version) {
        super(32, version);
    }

    public static GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams result = new GalleryApiBackend_Internal$GalleryApiBackendGetItemResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The arguments 1 and -1 match those passed in encode, so the byte array is read back
            // under the same rules it was written with.
            result.dataBlob = decoder.readBytes(8, 1, -1);
            result.contentType = decoder.readString(16, false);
            // The error pointer is nullable. When it is absent, decode returns null and the reply
            // carries no error.
            result.error = GalleryError.decode(decoder.readPointer(24, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, 1, -1, this.dataBlob);
        encoder1.encode(16, this.contentType, false);
        encoder1.encode(this.error, 24, true);
    }
}
