/*
 * Holds two enum values and two nullable endpoint strings, mapped to a fixed 32-byte Mojo struct
 * body. decode validates the header, reads the ints at offsets 8 and 12, rejects either if outside
 * 0..2, then reads strings at 16 and 24; encode writes the same offsets, so the two must change
 * together.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DocumentIsolationPolicy extends Struct {
    /**
     * One version: 8-byte header, two 4-byte ints (8, 12) and two 8-byte string pointers (16, 24),
     * totalling 32.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String reportOnlyReportingEndpoint;
    public int reportOnlyValue;
    public String reportingEndpoint;
    public int value;

    public DocumentIsolationPolicy(int size, int version) {
        super(size, version);
    }

    public static DocumentIsolationPolicy decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Paired with the finally block, so depth is restored even when an exception is thrown.
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            DocumentIsolationPolicy result = new DocumentIsolationPolicy(32, elementsOrVersion);
            result.value = 0;
            result.reportOnlyValue = 0;
            int _value = decoder.readInt(8);
            result.value = _value;
            // Only 0, 1 or 2 pass; a value of 3 throws before any later field is read.
            if (_value >= 0 && _value <= 2) {
                result.value = _value;
                int _value2 = decoder.readInt(12);
                result.reportOnlyValue = _value2;
                if (_value2 >= 0 && _value2 <= 2) {
                    result.reportOnlyValue = _value2;
                    // The true flag allows a null string.
                    result.reportingEndpoint = decoder.readString(16, true);
                    result.reportOnlyReportingEndpoint = decoder.readString(24, true);
                    return result;
                }
                throw new DeserializationException("Invalid enum value.");
            }
            throw new DeserializationException("Invalid enum value.");
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Reserves the 32-byte block with its header; later writes are relative to it.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.value, 8);
        encoder0.encode(this.reportOnlyValue, 12);
        encoder0.encode(16, this.reportingEndpoint, true);
        encoder0.encode(24, this.reportOnlyReportingEndpoint, true);
    }
}
