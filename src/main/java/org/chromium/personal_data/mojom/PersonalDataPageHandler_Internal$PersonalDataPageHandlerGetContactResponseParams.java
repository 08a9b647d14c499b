/*
 * Holds the reply to a single-contact lookup in a 24-byte struct: a status int at offset 8 and a
 * nullable Contact pointer at offset 16. deserialize checks the header, then reads the status and
 * passes it to SecureOperationStatus.validate, then decodes the contact. encode writes the same
 * two fields at the same offsets, so both sides must keep them in step.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactResponseParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public int status;
  public Contact contact;

  static {
    // 24 bytes is the 8-byte header, plus the int at 8 padded to 16, plus the 8-byte pointer at
    // 16.
    VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  }

  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactResponseParams(int version) {
    super(24, version);
  }

  public static PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactResponseParams deserialize(Message message) {
    Decoder decoder0 = MessageDecoderFactory.createDecoder(message);
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactResponseParams result = null;
    try {
      DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
      result = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactResponseParams(mainDataHeader.elementsOrVersion);
      result.status = decoder0.readInt(8);
      SecureOperationStatus.validate(result.status);
      result.status = result.status;
      // Passing true makes the contact pointer nullable, so a reply may carry a status with no
      // contact. Whatever readPointer returns is passed straight to Contact.decode.
      Decoder decoder1 = decoder0.readPointer(16, true);
      result.contact = Contact.decode(decoder1);
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(this.status, 8);
    // Passing true here matches the nullable read, so a null contact encodes as a null pointer.
    encoder0.encode(this.contact, 16, true);
  }
}
