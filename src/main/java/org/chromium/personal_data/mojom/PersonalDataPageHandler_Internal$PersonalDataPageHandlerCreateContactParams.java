/*
 * Carries the single Contact argument of the contact-creation request as a 16-byte struct: an
 * 8-byte header followed by one pointer at offset 8. deserialize validates the header against
 * VERSION_ARRAY and then decodes the Contact that the pointer targets. encode writes the same
 * header and the same non-nullable pointer, so both directions agree on the layout.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams extends Struct {
  /**
   * Header versions accepted when decoding; the only entry is version 0 with a size of 16 bytes.
   */
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public Contact contact;

  static {
    VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  }

  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams(int version) {
    super(16, version);
  }

  public static PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams deserialize(Message message) {
    Decoder decoder0 = MessageDecoderFactory.createDecoder(message);
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams result = null;
    try {
      DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
      result = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams(mainDataHeader.elementsOrVersion);
      // Passing false makes the pointer non-nullable, so a message with a null contact pointer
      // fails here before Contact.decode runs.
      Decoder decoder1 = decoder0.readPointer(8, false);
      result.contact = Contact.decode(decoder1);
    } finally {
      // This runs in finally so the decoder's depth bookkeeping is restored even when validating
      // the header or the pointer throws.
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(this.contact, 8, false);
  }
}
