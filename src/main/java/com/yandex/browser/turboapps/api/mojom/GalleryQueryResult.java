/*
 * Wraps the media items returned for a gallery query as a 16-byte Mojo struct holding one pointer
 * to an array of GalleryMediaMeta pointers. decode reads each element through
 * GalleryMediaMeta.decode. encode writes the array back at the same offset, or a null pointer when
 * items is null.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GalleryQueryResult extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public GalleryMediaMeta[] items;

    public GalleryQueryResult(int version) {
        super(16, version);
    }

    public static GalleryQueryResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            GalleryQueryResult result = new GalleryQueryResult(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            Decoder decoder1 = decoder0.readPointer(8, false);
            DataHeader si = decoder1.readDataHeaderForArray(-1, 8L);
            result.items = new GalleryMediaMeta[si.elementsOrVersion];
            // Each element pointer is at 8 + i * 8; a null element pointer gives a null entry,
            // since GalleryMediaMeta.decode returns null for a null decoder.
            for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                result.items[i0] = GalleryMediaMeta.decode(decoder1.readPointer((i0 * 8) + 8, false));
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        GalleryMediaMeta[] galleryMediaMetaArr = this.items;
        if (galleryMediaMetaArr != null) {
            Encoder encoder2 = encoder1.encoderForArray(8, galleryMediaMetaArr.length, 8, -1);
            for (int i0 = 0; i0 < this.items.length; i0++) {
                encoder2.encode(this.items[i0], (i0 * 8) + 8, false);
            }
            // Returning here skips the null-pointer write below, which is only for a null items
            // array.
            return;
        }
        encoder1.encodeNullPointer(8, false);
    }
}
