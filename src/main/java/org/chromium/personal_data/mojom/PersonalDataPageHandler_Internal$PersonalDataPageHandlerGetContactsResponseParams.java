/*
 * Holds the reply to the list request: a status int at offset 8 and a nullable pointer at offset
 * 16 to an array of Contact pointers. deserialize validates the header and the status, then walks
 * the array and decodes each element into a new Contact[]. encode mirrors this: it writes a null
 * pointer for a null array, or else an array header followed by one 8-byte pointer per contact.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsResponseParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public int status;
  public Contact[] contacts;

  static {
    VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  }

  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsResponseParams(int version) {
    super(24, version);
  }

  public static PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsResponseParams deserialize(Message message) {
    Decoder decoder0 = MessageDecoderFactory.createDecoder(message);
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsResponseParams result = null;
    try {
      DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
      result = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsResponseParams(mainDataHeader.elementsOrVersion);
      result.status = decoder0.readInt(8);
      SecureOperationStatus.validate(result.status);
      result.status = result.status;
      Decoder decoder1 = decoder0.readPointer(16, true);
      // A null array pointer stays a null field, which is not the same as an empty array.
      if (decoder1 == null) {
        result.contacts = null;
      } else {
        // -1 accepts any element count; 8 is the size of each element, one pointer.
        DataHeader si1 = decoder1.readDataHeaderForArray(-1, 8);
        result.contacts = new Contact[si1.elementsOrVersion];
        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
          // Elements are non-nullable. Element i sits i*8 bytes after the 8-byte array header, so
          // i=2 is at byte 24.
          Decoder decoder2 = MessageDecoderFactory.createElementDecoder(i1, 8, 8, decoder1, false);
          result.contacts[i1] = Contact.decode(decoder2);
        }
      }
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(this.status, 8);
    if (this.contacts == null) {
      encoder0.encodeNullPointer(16, true);
    } else {
      // Arguments are element size 8, the element count, the array pointer slot at offset 16, and
      // -1 for no fixed length.
      Encoder encoder1 = encoder0.encoderForArray(8, this.contacts.length, 16, -1);
      for (int i0 = 0; i0 < this.contacts.length; ++i0) {
        // Offsets skip the array header: contact 0 goes at byte 8 and contact 1 at byte 16. false
        // rejects null entries.
        encoder1.encode(this.contacts[i0], i0 * 8 + 8, false);
      }
    }
  }
}
