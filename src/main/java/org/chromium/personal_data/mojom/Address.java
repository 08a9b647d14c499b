/*
 * Holds one postal address as eight strings and converts it to and from the Mojo wire format.
 * decode validates the struct header, then reads each string at a fixed byte offset. encode writes
 * the same fields at the same offsets, so the two methods must change together. Contact decodes
 * each element of its addresses array through decode.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Address extends Struct {

    /**
     * Size 72 is the 8-byte header plus eight 8-byte string pointers at offsets 8 through 64, so a
     * new field would need offset 72 and a larger size.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(72, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String guid;
    public String addressLine1;
    public String addressLine2;
    public String addressLine3;
    public String city;
    public String state;
    public String zipCode;
    public String countryCode;

    public Address(int version) {
        super(72, version);
    }

    /**
     * A null decoder gives null. The depth counter is raised before reading and lowered in the
     * finally block, so it stays balanced even when header validation throws.
     */
    public static Address decode(Decoder decoder0) {
        if (decoder0 == null)
            return null;
        else {
            decoder0.increaseStackDepth();
            Address result;
            try {
                result = new Address(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Only guid is read as nullable; every other string is read with nullable set to
                // false.
                result.guid = decoder0.readString(8, true);
                result.addressLine1 = decoder0.readString(16, false);
                result.addressLine2 = decoder0.readString(24, false);
                result.addressLine3 = decoder0.readString(32, false);
                result.city = decoder0.readString(40, false);
                result.state = decoder0.readString(48, false);
                result.zipCode = decoder0.readString(56, false);
                result.countryCode = decoder0.readString(64, false);
            } finally {
                decoder0.decreaseStackDepth();
            }

            return result;
        }
    }

    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, guid, true);
        encoder1.encode(16, addressLine1, false);
        encoder1.encode(24, addressLine2, false);
        encoder1.encode(32, addressLine3, false);
        encoder1.encode(40, city, false);
        encoder1.encode(48, state, false);
        encoder1.encode(56, zipCode, false);
        encoder1.encode(64, countryCode, false);
    }
}
