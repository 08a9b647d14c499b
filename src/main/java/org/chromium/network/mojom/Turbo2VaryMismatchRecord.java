/*
 * Reads and writes a 32-byte record holding three strings after its 8-byte header: the required
 * header name at offset 8, and the request and cached values at 16 and 24, which may be null.
 * decode and encode use the same offsets and nullability, so a record round-trips unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Turbo2VaryMismatchRecord extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String cached;
    public String headerName;
    public String request;

    public static Turbo2VaryMismatchRecord decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, so it stays balanced even when a
        // read throws.
        decoder.increaseStackDepth();
        try {
            Turbo2VaryMismatchRecord turbo2VaryMismatchRecord = new Turbo2VaryMismatchRecord(32, decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            turbo2VaryMismatchRecord.headerName = decoder.readString(8, false);
            turbo2VaryMismatchRecord.request = decoder.readString(16, true);
            turbo2VaryMismatchRecord.cached = decoder.readString(24, true);
            return turbo2VaryMismatchRecord;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public Turbo2VaryMismatchRecord(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.headerName, false);
        encoderAtDataOffset.encode(16, this.request, true);
        encoderAtDataOffset.encode(24, this.cached, true);
    }
}
