/*
 * Holds the status code returned for contact creation: an 8-byte header plus one int at offset 8,
 * padded to a 16-byte struct. deserialize reads the header and then the int, and passes the int to
 * SecureOperationStatus.validate before returning the struct. encode writes the header and the int
 * at the same offset, so a round trip keeps the layout.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactResponseParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public int status;

  static {
    // 16 bytes is the 8-byte header plus the 4-byte status, padded up to the next 8-byte boundary.
    VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  }

  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactResponseParams(int version) {
    super(16, version);
  }

  public static PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactResponseParams deserialize(Message message) {
    Decoder decoder0 = MessageDecoderFactory.createDecoder(message);
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactResponseParams result = null;
    try {
      DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
      result = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactResponseParams(mainDataHeader.elementsOrVersion);
      // Offset 8 is the first byte after the header.
      result.status = decoder0.readInt(8);
      SecureOperationStatus.validate(result.status);
      result.status = result.status;
    } finally {
      // This runs in finally so a status that fails validation still leaves the decoder's depth
      // balanced.
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(this.status, 8);
  }
}
