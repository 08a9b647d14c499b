/*
 * Holds a user's contact and address data as a Mojo struct: decode reads it field by field from a
 * Decoder, and encode writes it back at the same offsets. Field order on the wire follows offsets,
 * not declaration order: isPassportAccount at 72 comes before knownAddresses at 80.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TurboAppAutofillProfile extends Struct {
    /**
     * 88 bytes: header 8, seven string pointers from 8 to 56, address pointer at 64, the boolean
     * at 72 padded to 80, and the knownAddresses array pointer at 80.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(88, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String firstName;

    public String middleName;

    public String lastName;

    public String fullName;

    public String email;

    public String phoneNumber;

    public String streetAddress;

    /**
     * The only nullable pointer in the struct; decode and encode both pass true for it.
     */
    public TurboAppAutofillProfileAddress address;

    public KnownAddress[] knownAddresses;

    public boolean isPassportAccount;

    public TurboAppAutofillProfile(int size, int version) {
        super(size, version);
    }

    public static TurboAppAutofillProfile decode(Decoder decoder) {
        // A null decoder, as given for an absent nullable pointer, yields a null profile.
        if (decoder == null) {
            return null;
        }
        // Paired with decreaseStackDepth in finally so nesting depth stays balanced even if a read
        // throws.
        decoder.increaseStackDepth();
        try {
            TurboAppAutofillProfile result = new TurboAppAutofillProfile(88, decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.firstName = decoder.readString(8, false);
            result.middleName = decoder.readString(16, false);
            result.lastName = decoder.readString(24, false);
            result.fullName = decoder.readString(32, false);
            result.email = decoder.readString(40, false);
            result.phoneNumber = decoder.readString(48, false);
            result.streetAddress = decoder.readString(56, false);
            result.address = TurboAppAutofillProfileAddress.decode(decoder.readPointer(64, true));
            result.isPassportAccount = decoder.readBoolean(72, 0);
            Decoder decoder1 = decoder.readPointer(80, false);
            // Each array element is an 8-byte pointer to its own KnownAddress struct at offset 8 +
            // 8*i: element 0 at 8, element 1 at 16.
            DataHeader si = decoder1.readDataHeaderForArray(-1, 8);
            result.knownAddresses = new KnownAddress[si.elementsOrVersion];
            for (int i = 0; i < si.elementsOrVersion; i++) {
                Decoder decoder0 = decoder1.readPointer((i * 8) + 8, false);
                result.knownAddresses[i] = KnownAddress.decode(decoder0);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(8, this.firstName, false);
        encoder0.encode(16, this.middleName, false);
        encoder0.encode(24, this.lastName, false);
        encoder0.encode(32, this.fullName, false);
        encoder0.encode(40, this.email, false);
        encoder0.encode(48, this.phoneNumber, false);
        encoder0.encode(56, this.streetAddress, false);
        encoder0.encode(this.address, 64, true);
        encoder0.encode(72, 0, this.isPassportAccount);
        if (this.knownAddresses == null) {
            encoder0.encodeNullPointer(80, false);
            // With no array, nothing more is written after the null pointer at 80.
            return;
        }
        Encoder encoder1 = encoder0.encoderForArray(8, this.knownAddresses.length, 80, -1);
        int i = 0;
        while (true) {
            KnownAddress[] knownAddressArr = this.knownAddresses;
            if (i < knownAddressArr.length) {
                encoder1.encode(knownAddressArr[i], (i * 8) + 8, false);
                i++;
            } else {
                return;
            }
        }
    }
}
