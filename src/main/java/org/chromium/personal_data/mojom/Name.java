/*
 * Holds a person's name parts as five strings and converts them to and from the Mojo wire format.
 * decode and encode both use offsets 8 to 40, and only guid may be null. Contact decodes each
 * entry of its names array through decode.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Name extends Struct {

    /**
     * 48 bytes is the 8-byte header plus five 8-byte string pointers.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(48, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String guid;
    public String firstName;
    public String middleName;
    public String lastName;
    public String fullName;

    public Name(int version) {
        super(48, version);
    }

    /**
     * Keeps the decoder's depth counter raised for the duration of the read and lowers it in
     * finally, so a validation error leaves the count balanced.
     */
    public static Name decode(Decoder decoder0) {
        if (decoder0 == null)
            return null;
        else {
            decoder0.increaseStackDepth();
            Name result;
            try {
                result = new Name(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.guid = decoder0.readString(8, true);
                result.firstName = decoder0.readString(16, false);
                result.middleName = decoder0.readString(24, false);
                result.lastName = decoder0.readString(32, false);
                result.fullName = decoder0.readString(40, false);
            } finally {
                decoder0.decreaseStackDepth();
            }

            return result;
        }
    }

    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, guid, true);
        encoder1.encode(16, firstName, false);
        encoder1.encode(24, middleName, false);
        encoder1.encode(32, lastName, false);
        encoder1.encode(40, fullName, false);
    }
}
