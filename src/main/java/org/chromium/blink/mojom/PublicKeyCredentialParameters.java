/*
 * Reads and writes a 16-byte struct pairing a credential type with an algorithm identifier. Both
 * ints are packed into the single 8-byte slot after the header, at offsets 8 and 12. decode
 * rejects any type other than 0 and accepts every algorithmIdentifier value, and encode writes the
 * two ints back to the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PublicKeyCredentialParameters extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int type;
    public int algorithmIdentifier;

    public static PublicKeyCredentialParameters decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PublicKeyCredentialParameters result = new PublicKeyCredentialParameters(16, elementsOrVersion);
            result.type = decoder0.readInt(8);
            // Only credential type 0 is valid.
            if (result.type < 0 || result.type > 0) {
                throw new DeserializationException("Invalid enum value.");
            }
            // This field has no range check, so negative identifiers decode unchanged.
            result.algorithmIdentifier = decoder0.readInt(12);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.type, 8);
        encoder0.encode(this.algorithmIdentifier, 12);
    }

    /**
     * size must match the header's 16 bytes, and decode passes that constant together with the
     * version it read.
     */
    public PublicKeyCredentialParameters(int size, int version) {
        super(size, version);
    }
}
