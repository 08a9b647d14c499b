/*
 * Reads and writes a credential descriptor as a 32-byte Mojo struct. The layout is an 8-byte
 * header, an int type at offset 8, a non-nullable byte array at 16 and an int array at 24. decode
 * validates the header and both enum-valued fields, and any out-of-range value rejects the whole
 * struct. encode writes the same offsets without checking.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PublicKeyCredentialDescriptor extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public byte[] id;
    public int type;
    public int[] transports;

    /**
     * Fixes the size at 32 bytes, so callers pass only the version taken from the header.
     */
    public PublicKeyCredentialDescriptor(int version) {
        super(32, version);
    }

    public static PublicKeyCredentialDescriptor decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in the finally block, so a thrown
        // DeserializationException still leaves the counter balanced.
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PublicKeyCredentialDescriptor result = new PublicKeyCredentialDescriptor(elementsOrVersion);
            result.type = decoder0.readInt(8);
            // Only credential type 0 is valid.
            if (result.type < 0 || result.type > 0) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.id = decoder0.readBytes(16, 0, -1);
            result.transports = decoder0.readInts(24, 0);
            // An empty array passes, an array such as {0, 4} is kept, and {5} throws.
            for (int i1 = 0; i1 < result.transports.length; ++i1) {
                // Transport values range from 0 to 4.
                if (result.transports[i1] < 0 || result.transports[i1] > 4) {
                    throw new DeserializationException("Invalid enum value.");
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.type, 8);
        encoder0.encode(16, 0, -1, this.id);
        encoder0.encode(24, 0, this.transports);
    }
}
