/*
 * Mojo struct holding eleven address strings: decode reads them from a message and encode writes
 * them back at the same fixed byte offsets. Each string takes an 8-byte pointer slot, from offset
 * 8 to 88, after the 8-byte data header. That gives the 96-byte total declared in VERSION_ARRAY.
 * decode and encode must use the same offset for each field, or a round trip would move values
 * into the wrong fields.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TurboAppAutofillProfileAddress extends Struct {

    /**
     * Only version 0 is known, and its size works out as 8 header bytes plus 11 string pointers of
     * 8 bytes each, 8 + 88 = 96.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(96, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String country;
    public String region;
    public String city;
    public String zipCode;
    public String street;
    public String building;
    public String entrance;
    public String floor;
    public String doorcode;
    public String office;
    public String deliveryComment;

    public TurboAppAutofillProfileAddress(int size, int version) {
        super(size, version);
    }

    /**
     * Returns null for a null decoder. Stack depth is raised for the nested read and lowered in
     * finally, so the decoder's depth count stays balanced even when header validation throws.
     */
    public static TurboAppAutofillProfileAddress decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        TurboAppAutofillProfileAddress result;
        decoder0.increaseStackDepth();
        try {
            final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // The size is fixed at 96, while the version comes from the validated header.
            result = new TurboAppAutofillProfileAddress(96, mainDataHeader.elementsOrVersion);
            // The false argument marks each string as non-nullable for the decoder.
            result.country = decoder0.readString(8, false);
            result.region = decoder0.readString(16, false);
            result.city = decoder0.readString(24, false);
            result.zipCode = decoder0.readString(32, false);
            result.street = decoder0.readString(40, false);
            result.building = decoder0.readString(48, false);
            result.entrance = decoder0.readString(56, false);
            result.floor = decoder0.readString(64, false);
            result.doorcode = decoder0.readString(72, false);
            result.office = decoder0.readString(80, false);
            result.deliveryComment = decoder0.readString(88, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        // Writes the struct header and returns an encoder positioned at this struct's data. Every
        // field is written through encoder1, and false marks each string as non-nullable, so none
        // of these fields may be left null.
        final Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, this.country, false);
        encoder1.encode(16, this.region, false);
        encoder1.encode(24, this.city, false);
        encoder1.encode(32, this.zipCode, false);
        encoder1.encode(40, this.street, false);
        encoder1.encode(48, this.building, false);
        encoder1.encode(56, this.entrance, false);
        encoder1.encode(64, this.floor, false);
        encoder1.encode(72, this.doorcode, false);
        encoder1.encode(80, this.office, false);
        encoder1.encode(88, this.deliveryComment, false);
    }
}
