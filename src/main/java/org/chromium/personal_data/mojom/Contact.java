/*
 * Holds one contact record and converts it to and from the Mojo wire format: a guid, a
 * modification time, a flag, a gender enum and six arrays of child structs. decode reads the fixed
 * fields, then follows each array pointer to an array header and one pointer per element. Names
 * and addresses elements go through Name.decode and Address.decode. Email, company, phone number
 * and username elements are parsed inline at the offsets their own encode methods write. encode
 * uses the same layout, so a layout change must be made in both methods and in the child classes.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public final class Contact extends Struct {

    /**
     * 80 bytes break down as follows: an 8-byte header, the guid pointer at 8, the time pointer at
     * 16, the flag bit and the 4-byte gender sharing the slot at 24 and 28, and six array pointers
     * at 32 through 72.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(80, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String guid;
    public Time modificationTime;
    public boolean isFromYandexId;
    /**
     * Enum value; decode accepts only 0, 1 or 2.
     */
    public int gender;
    public Name[] names;
    public Email[] emails;
    public Company[] companies;
    public PhoneNumber[] phoneNumbers;
    public Address[] addresses;
    public Username[] userNames;

    public Contact(int version) {
        super(80, version);
        // Default for a Contact built locally before encode; decode overwrites it from the wire.
        this.isFromYandexId = false;
    }

    /**
     * A null decoder gives null. The whole read sits between increaseStackDepth and the
     * decreaseStackDepth in finally. Each inline element parse does the same on its own
     * sub-decoder, so nesting depth is counted at every level and restored on failure.
     */
    public static Contact decode(Decoder decoder0) {
        if (decoder0 == null)
            return null;
        else {
            decoder0.increaseStackDepth();
            Contact result;
            try {
                result = new Contact(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.guid = decoder0.readString(8, true);
                result.modificationTime = Time.decode(decoder0.readPointer(16, true));
                // The flag is bit 0 of byte 24; gender follows as a 32-bit int at 28 in the same
                // 8-byte slot.
                result.isFromYandexId = decoder0.readBoolean(24, 0);
                result.gender = decoder0.readInt(28);
                // For example, a wire value of 3 or -1 throws DeserializationException and aborts
                // the whole decode, while the finally block still restores the depth.
                if (result.gender < 0 || result.gender > 2)
                    throw new DeserializationException("Invalid enum value.");
                Decoder decoder1 = decoder0.readPointer(32, false);
                // Array header for 8-byte pointer elements, with -1 setting no fixed length;
                // elementsOrVersion is then the element count that sizes the Java array.
                DataHeader si7 = decoder1.readDataHeaderForArray(-1, 8L);
                result.names = new Name[si7.elementsOrVersion];
                for(int i = 0; i < si7.elementsOrVersion; ++i) {
                    // Element pointers start after the 8-byte array header: element 0 is at offset
                    // 8, and element 2 is at 8*2+8 = 24.
                    Decoder decoder2 = decoder1.readPointer(8 * i + 8, false);
                    result.names[i] = Name.decode(decoder2);
                }
                Decoder decoder3 = decoder0.readPointer(40, false);
                DataHeader si8 = decoder3.readDataHeaderForArray(-1, 8L);
                result.emails = new Email[si8.elementsOrVersion];
                for(int i = 0; i < si8.elementsOrVersion; ++i) {
                    Decoder decoder2 = decoder3.readPointer(8 * i + 8, false);
                    // Each slot starts as null and is filled only when the element's sub-decoder
                    // is non-null.
                    Email email = null;
                    if (decoder2 != null) {
                        decoder2.increaseStackDepth();
                        try {
                            // Matches the layout Email.encode writes: the header is checked
                            // against Email.VERSION_ARRAY, then a nullable guid at 8 and a
                            // non-nullable email string at 16.
                            email = new Email(decoder2.readAndValidateDataHeader(Email.VERSION_ARRAY).elementsOrVersion);
                            email.guid = decoder2.readString(8, true);
                            email.email = decoder2.readString(16, false);
                        } finally {
                            decoder2.decreaseStackDepth();
                        }
                    }
                    result.emails[i] = email;
                }
                Decoder decoder4 = decoder0.readPointer(48, false);
                DataHeader si9 = decoder4.readDataHeaderForArray(-1, 8L);
                result.companies = new Company[si9.elementsOrVersion];
                for(int i = 0; i < si9.elementsOrVersion; ++i) {
                    Decoder decoder2 = decoder4.readPointer(8 * i + 8, false);
                    Company company = null;
                    if (decoder2 != null) {
                        decoder2.increaseStackDepth();
                        try {
                            // Same two-string inline pattern as emails, validated against
                            // Company's 24-byte header.
                            company = new Company(decoder2.readAndValidateDataHeader(Company.VERSION_ARRAY).elementsOrVersion);
                            company.guid = decoder2.readString(8, true);
                            company.companyName = decoder2.readString(16, false);
                        } finally {
                            decoder2.decreaseStackDepth();
                        }
                    }
                    result.companies[i] = company;
                }
                Decoder decoder5 = decoder0.readPointer(56, false);
                DataHeader si10 = decoder5.readDataHeaderForArray(-1, 8L);
                result.phoneNumbers = new PhoneNumber[si10.elementsOrVersion];
                for(int i = 0; i < si10.elementsOrVersion; ++i) {
                    Decoder decoder2 = decoder5.readPointer(8 * i + 8, false);
                    PhoneNumber number = null;
                    if (decoder2 != null) {
                        decoder2.increaseStackDepth();
                        try {
                            number = new PhoneNumber(decoder2.readAndValidateDataHeader(PhoneNumber.VERSION_ARRAY).elementsOrVersion);
                            number.guid = decoder2.readString(8, true);
                            number.normalizedNumber = decoder2.readString(16, false);
                        } finally {
                            decoder2.decreaseStackDepth();
                        }
                    }
                    result.phoneNumbers[i] = number;
                }
                Decoder decoder6 = decoder0.readPointer(64, false);

                DataHeader si11 = decoder6.readDataHeaderForArray(-1, 8L);
                result.addresses = new Address[si11.elementsOrVersion];
                for(int i = 0; i < si11.elementsOrVersion; ++i) {
                    Decoder decoder2 = decoder6.readPointer(8 * i + 8, false);
                    // Address elements go through Address.decode, which reads eight strings per
                    // element.
                    result.addresses[i] = Address.decode(decoder2);
                }
                Decoder decoder7 = decoder0.readPointer(72, false);
                DataHeader si12 = decoder7.readDataHeaderForArray(-1, 8L);
                result.userNames = new Username[si12.elementsOrVersion];

                for(int i = 0; i < si12.elementsOrVersion; ++i) {
                    Decoder decoder2 = decoder7.readPointer(8 * i + 8, false);
                    Username username = null;
                    if (decoder2 != null) {
                        decoder2.increaseStackDepth();
                        try {
                            // Username elements use the same guid-then-string layout as emails and
                            // companies, checked against Username.VERSION_ARRAY.
                            username = new Username(decoder2.readAndValidateDataHeader(Username.VERSION_ARRAY).elementsOrVersion);
                            username.guid = decoder2.readString(8, true);
                            username.userName = decoder2.readString(16, false);
                        } finally {
                            decoder2.decreaseStackDepth();
                        }
                    }
                    result.userNames[i] = username;
                }
            } finally {
                decoder0.decreaseStackDepth();
            }

            return result;
        }
    }

    /**
     * Writes the header through getEncoderAtDataOffset, then each field at the offset decode reads
     * it from. All six arrays reuse encoder2 and the loop index i, which are reassigned for each
     * array.
     */
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, guid, true);
        encoder1.encode(modificationTime, 16, true);
        // Flag as bit 0 of byte 24, matching readBoolean(24, 0); gender goes to 28, matching
        // readInt(28).
        encoder1.encode(24, 0, isFromYandexId);
        encoder1.encode(gender, 28);
        Encoder encoder2;
        int i;
        if(names != null) {
            // Writes an array of names.length 8-byte pointer slots and links it at offset 32;
            // element i goes at 8*i+8 as a non-nullable struct pointer.
            encoder2 = encoder1.encoderForArray(8, names.length, 32, -1);
            for(i = 0; i < names.length; ++i)
                encoder2.encode(names[i], 8 * i + 8, false);
        } else
            encoder1.encodeNullPointer(32, false);
        if(emails != null) {
            encoder2 = encoder1.encoderForArray(8, emails.length, 40, -1);
            for(i = 0; i < emails.length; ++i)
                encoder2.encode(emails[i], 8 * i + 8, false);
        } else
            encoder1.encodeNullPointer(40, false);
        if(companies != null) {
            encoder2 = encoder1.encoderForArray(8, companies.length, 48, -1);
            for(i = 0; i < companies.length; ++i)
                encoder2.encode(companies[i], 8 * i + 8, false);
        } else
            encoder1.encodeNullPointer(48, false);

        if(phoneNumbers != null) {
            encoder2 = encoder1.encoderForArray(8, phoneNumbers.length, 56, -1);
            for(i = 0; i < phoneNumbers.length; ++i)
                encoder2.encode(phoneNumbers[i], 8 * i + 8, false);
        } else
            encoder1.encodeNullPointer(56, false);
        // Addresses at 64 and usernames at 72 follow the same array-or-null pattern as the arrays
        // above.
        if(addresses != null) {
            encoder2 = encoder1.encoderForArray(8, addresses.length, 64, -1);
            for(i = 0; i < addresses.length; ++i)
                encoder2.encode(addresses[i], 8 * i + 8, false);
        } else
            encoder1.encodeNullPointer(64, false);
        if(userNames != null) {
            encoder2 = encoder1.encoderForArray(8, userNames.length, 72, -1);
            for(i = 0; i < userNames.length; ++i)
                encoder2.encode(userNames[i], 8 * i + 8, false);
        } else
            encoder1.encodeNullPointer(72, false);
    }
}
