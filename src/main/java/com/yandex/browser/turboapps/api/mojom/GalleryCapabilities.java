/*
 * Lists the media types the gallery supports as an int array of enum values, stored in a 16-byte
 * struct with one array pointer at offset 8. decode rejects the whole struct if any element falls
 * outside 0..1.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GalleryCapabilities extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int[] mediaTypes;

    public GalleryCapabilities(int version) {
        super(16, version);
    }

    public static GalleryCapabilities decode(Decoder decoder0) {
        // A null decoder stands for an absent nullable pointer, so null is returned instead of a
        // struct.
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            GalleryCapabilities result = new GalleryCapabilities(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The 0 flag reads the array as non-nullable, so a missing array fails here before any
            // range check.
            result.mediaTypes = decoder0.readInts(8, 0);
            int i1 = 0;
            while (true) {
                if (i1 < result.mediaTypes.length) {
                    // Scans the elements in order and stops at the first invalid one. [0, 1]
                    // returns the struct, while [0, 2] breaks at index 1 and throws below; an
                    // empty array returns at once.
                    if (result.mediaTypes[i1] < 0 || result.mediaTypes[i1] > 1) {
                        break;
                    }
                    i1++;
                } else {
                    return result;
                }
            }
            throw new DeserializationException("Invalid enum value.");
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, 0, this.mediaTypes);
    }
}
