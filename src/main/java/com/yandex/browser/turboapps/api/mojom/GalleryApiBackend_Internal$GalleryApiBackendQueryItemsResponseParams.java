/*
 * Reply to queryItems, holding the query result and an error, each behind a nullable pointer in a
 * 24-byte struct: the result at offset 8 and the error at offset 16. deserialize and encode walk
 * the two slots in the same order.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public GalleryError error;
    public GalleryQueryResult queryResult;

    public GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams(int version) {
        super(24, version);
    }

    public static GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams result = new GalleryApiBackend_Internal$GalleryApiBackendQueryItemsResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Both pointers are nullable, so a reply may carry just a result, just an error, both
            // or neither. A missing one decodes to null.
            result.queryResult = GalleryQueryResult.decode(decoder.readPointer(8, true));
            result.error = GalleryError.decode(decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The offsets and nullable flags must match deserialize, or the two sides would read each
        // other's pointers from the wrong slots.
        encoder1.encode(this.queryResult, 8, true);
        encoder1.encode(this.error, 16, true);
    }
}
