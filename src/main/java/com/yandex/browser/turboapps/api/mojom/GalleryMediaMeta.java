/*
 * Holds metadata for one gallery media item and converts it to and from the Mojo wire format as a
 * fixed 80-byte struct. decode and encode use the same byte offsets, so a field moved in one must
 * move in the other. decode also rejects a mediaType outside 0 to 1.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GalleryMediaMeta extends Struct {
    /**
     * Size 80 is the 8-byte header through the last 8-byte field at offset 72, so 72 + 8 = 80;
     * only version 0 is listed.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(80, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long creationDate;
    public int height;
    public String itemId;
    public double latitude;
    public double longitude;
    public String mediaDisplayName;
    public int mediaType;
    public long modificationDate;
    public long videoDurationMillis;
    public int width;

    public GalleryMediaMeta(int version) {
        super(80, version);
    }

    public static GalleryMediaMeta decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter limits nesting, and the finally block restores it even when a read
        // throws.
        decoder0.increaseStackDepth();
        try {
            GalleryMediaMeta result = new GalleryMediaMeta(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.itemId = decoder0.readString(8, false);
            result.mediaType = decoder0.readInt(16);
            int i = result.mediaType;
            // mediaType is an enum with values 0 and 1 only; a value of 2, for example, throws
            // DeserializationException before any later field is read.
            if (i < 0 || i > 1) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.mediaType = i;
            result.width = decoder0.readInt(20);
            result.height = decoder0.readInt(24);
            // The int fields end at byte 28, so the longs start at the next 8-aligned offset, 32.
            result.creationDate = decoder0.readLong(32);
            result.modificationDate = decoder0.readLong(40);
            result.latitude = decoder0.readDouble(48);
            result.longitude = decoder0.readDouble(56);
            result.videoDurationMillis = decoder0.readLong(64);
            result.mediaDisplayName = decoder0.readString(72, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        // Offsets below count from the struct start, where the 8-byte header takes bytes 0 to 7,
        // exactly as in decode.
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, this.itemId, false);
        encoder1.encode(this.mediaType, 16);
        encoder1.encode(this.width, 20);
        encoder1.encode(this.height, 24);
        encoder1.encode(32, this.creationDate);
        encoder1.encode(40, this.modificationDate);
        encoder1.encode(48, this.latitude);
        encoder1.encode(56, this.longitude);
        encoder1.encode(64, this.videoDurationMillis);
        encoder1.encode(72, this.mediaDisplayName, false);
    }
}
