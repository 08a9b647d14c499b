/*
 * Mojo struct carrying a single enum-valued int in a 16-byte body: an 8-byte header followed by
 * the reason at offset 8.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BlockedByResponseReasonWrapper extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int reason;

    public static BlockedByResponseReasonWrapper decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            // Only version 0 with a 16-byte size is listed, so a header that does not validate
            // against it stops decoding here.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            BlockedByResponseReasonWrapper result = new BlockedByResponseReasonWrapper(STRUCT_SIZE, mainDataHeader.elementsOrVersion);
            result.reason = decoder0.readInt(8);
            // Reason values 0 through 7 are accepted; anything else, such as 8, aborts decoding.
            if (result.reason < 0 || result.reason > 7) {
                throw new DeserializationException("Invalid enum value.");
            }
            return result;
        } finally {
            // Runs even when decoding throws, which keeps the increaseStackDepth calls balanced.
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Writes to the same offset 8 that decode reads, so encode and decode stay symmetric.
        encoder0.encode(reason, 8);
    }

    public BlockedByResponseReasonWrapper(int size, int version) {
        super(size, version);
    }
}
