/*
 * Describes a gallery search (media type, sort order, date intervals, a result limit and a maximum
 * file size) and converts it to and from a 40-byte Mojo struct. decode validates both enums and
 * reads the interval array in place, building each GalleryInterval from its own 24-byte struct
 * rather than through a separate decode call. encode writes the same offsets, with the array
 * stored behind a pointer at byte 16.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GalleryQuery extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long fileSizeMax;
    public GalleryInterval[] intervals;
    public int limit;
    public int mediaType;
    public int order;

    public GalleryQuery(int size, int version) {
        super(size, version);
    }

    public static GalleryQuery decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            // The size is passed explicitly here; 40 covers the header (0 to 7), two ints (8 to
            // 15), the array pointer (16), limit (24, padded) and fileSizeMax (32).
            GalleryQuery result = new GalleryQuery(40, decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.mediaType = decoder0.readInt(8);
            int i = result.mediaType;
            if (i < 0 || i > 1) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.mediaType = i;
            // order is checked like mediaType: only 0 or 1 pass.
            result.order = decoder0.readInt(12);
            int i2 = result.order;
            if (i2 < 0 || i2 > 1) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.order = i2;
            Decoder decoder1 = decoder0.readPointer(16, false);
            // -1 accepts any element count and 8 is the element size, since each element is a
            // pointer; the array's own header takes the first 8 bytes.
            DataHeader si = decoder1.readDataHeaderForArray(-1, 8L);
            result.intervals = new GalleryInterval[si.elementsOrVersion];
            for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                // Element i's pointer sits after the 8-byte array header, so element 2 is read at
                // 2 * 8 + 8 = 24.
                Decoder decoder2 = decoder1.readPointer((i0 * 8) + 8, false);
                GalleryInterval interval = null;
                // A null element pointer leaves a null entry in the array.
                if (decoder2 != null) {
                    decoder2.increaseStackDepth();
                    try {
                        // GalleryInterval layout: header, then startDate at 8 and endDate at 16,
                        // 24 bytes in all.
                        interval = new GalleryInterval(24, decoder2.readAndValidateDataHeader(GalleryInterval.VERSION_ARRAY).elementsOrVersion);
                        interval.startDate = decoder2.readLong(8);
                        interval.endDate = decoder2.readLong(16);
                    } finally {
                        decoder2.decreaseStackDepth();
                    }
                }
                result.intervals[i0] = interval;
            }
            result.limit = decoder0.readInt(24);
            result.fileSizeMax = decoder0.readLong(32);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.mediaType, 8);
        encoder1.encode(this.order, 12);
        GalleryInterval[] galleryIntervalArr = this.intervals;
        if (galleryIntervalArr != null) {
            // Element size 8, the element count, pointer slot 16 in this struct, and -1 for no
            // fixed length, matching what decode expects.
            Encoder encoder2 = encoder1.encoderForArray(8, galleryIntervalArr.length, 16, -1);
            for (int i0 = 0; i0 < this.intervals.length; i0++) {
                encoder2.encode(this.intervals[i0], (i0 * 8) + 8, false);
            }
        } else {
            // With no array, only a null pointer is written at byte 16.
            encoder1.encodeNullPointer(16, false);
        }
        encoder1.encode(this.limit, 24);
        encoder1.encode(32, this.fileSizeMax);
    }
}
