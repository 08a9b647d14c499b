/*
 * Reply to a thumbnail request, laid out the same way as the full-item reply. It is a 32-byte
 * struct: the header, then pointers to the image bytes at 8, the content type at 16 and a nullable
 * error at 24. deserialize rebuilds it from a message and encode writes it back at those offsets.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String contentType;
    public byte[] dataBlob;
    public GalleryError error;

    public GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams(int version) {
        super(32, version);
    }

    public static GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams result = new GalleryApiBackend_Internal$GalleryApiBackendGetItemThumbResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.dataBlob = decoder.readBytes(8, 1, -1);
            // contentType is read as non-nullable, so a message with a null pointer in this slot
            // fails to deserialize.
            result.contentType = decoder.readString(16, false);
            // Only the error may be absent here; a null pointer yields a null error.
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
