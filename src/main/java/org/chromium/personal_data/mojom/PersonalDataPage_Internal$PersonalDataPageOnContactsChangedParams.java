/*
 * Carries the argument of onContactsChanged as a one-field struct. The proxy fills contacts and
 * serializes the struct with a message header. deserialize rebuilds it from a received Message: it
 * reads the struct header, follows the pointer at offset 8 to an array of contact pointers, and
 * decodes each element through Contact.decode.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams extends Struct {
    /**
     * 16 bytes is the 8-byte header plus one 8-byte pointer to the contacts array.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Contact[] contacts;

    public PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams(int version) {
        super(16, version);
    }

    /**
     * Starts from a whole Message and builds its own Decoder, so there is no null-input branch.
     * The depth counter brackets the entire read, including every nested Contact.decode.
     */
    public static PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams deserialize(Message message) {
        Decoder decoder0 = new Decoder(message);
        decoder0.increaseStackDepth();

        PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams result;
        try {
            result = new PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            Decoder decoder1 = decoder0.readPointer(8, false);
            DataHeader si1 = decoder1.readDataHeaderForArray(-1, 8L);
            result.contacts = new Contact[si1.elementsOrVersion];
            for(int i = 0; i < si1.elementsOrVersion; ++i) {
                Decoder decoder2 = decoder1.readPointer(8 * i + 8, false);
                result.contacts[i] = Contact.decode(decoder2);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }

        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if(contacts != null) {
            // Writes an array of contacts.length pointer slots linked at offset 8; element i goes
            // at 8*i+8, so the third contact is at 24.
            Encoder encoder2 = encoder1.encoderForArray(8, contacts.length, 8, -1);
            for(int i = 0; i < contacts.length; ++i)
                encoder2.encode(contacts[i], 8 * i + 8, false);
        } else
            encoder1.encodeNullPointer(8, false);
    }
}
