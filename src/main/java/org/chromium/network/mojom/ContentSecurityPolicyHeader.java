/*
 * Mojo struct for a Content-Security-Policy header, holding a required string and two enum ints in
 * a 24-byte body. Decoding validates the header, reads each field at its fixed offset and
 * range-checks both enums. Encoding writes the fields back at the same offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ContentSecurityPolicyHeader extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String headerValue;
    public int type;
    public int source;

    public static ContentSecurityPolicyHeader decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ContentSecurityPolicyHeader result = new ContentSecurityPolicyHeader(STRUCT_SIZE, mainDataHeader.elementsOrVersion);
            // These defaults are set first, and the reads below overwrite both of them.
            result.type = 1;
            result.source = 0;
            // The string is stored as a pointer at offset 8, and false marks it as non-nullable.
            result.headerValue = decoder0.readString(8, false);
            result.type = decoder0.readInt(16);
            // Both type and source accept only 0 or 1; a value such as 2 throws
            // DeserializationException.
            if (result.type < 0 || result.type > 1) {
                throw new DeserializationException("Invalid enum value.");
            }
            // Offset 20 sits right after the 4-byte type at 16 and fills out the 24-byte body.
            result.source = decoder0.readInt(20);
            if (result.source < 0 || result.source > 1) {
                throw new DeserializationException("Invalid enum value.");
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(8, headerValue, false);
        encoder0.encode(type, 16);
        encoder0.encode(source, 20);
    }

    public ContentSecurityPolicyHeader(int size, int version) {
        super(size, version);
    }
}
