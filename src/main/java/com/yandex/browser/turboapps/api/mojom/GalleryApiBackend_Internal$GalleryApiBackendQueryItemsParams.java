/*
 * Request struct carrying the search query for queryItems. It is a 16-byte struct holding the
 * header and one pointer to a GalleryQuery at offset 8, and the query is required in both
 * directions.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public GalleryQuery query;

    public GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams(int version) {
        super(16, version);
    }

    public static GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams result = new GalleryApiBackend_Internal$GalleryApiBackendQueryItemsParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Passing false makes a null query pointer an error, so a message lacking the query is
            // rejected instead of yielding a null field.
            result.query = GalleryQuery.decode(decoder.readPointer(8, false));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Encoding a null query fails for the same reason, so set query before sending.
        encoder1.encode(this.query, 8, false);
    }
}
