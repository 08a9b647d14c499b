/*
 * Carries an interface endpoint for a PersonalDataPage client in a 16-byte struct; the 8-byte slot
 * at offset 8 holds the interface. deserialize reads the slot through readServiceInterface with
 * SecureOperationStatus.MANAGER$1 and casts the result to PersonalDataPage. encode passes the same
 * manager, so both directions rely on one manager to build and write the endpoint.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public PersonalDataPage page;

  static {
    VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  }

  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams(int version) {
    super(16, version);
  }

  public static PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams deserialize(Message message) {
    Decoder decoder0 = MessageDecoderFactory.createDecoder(message);
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams result = null;
    try {
      DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
      result = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams(mainDataHeader.elementsOrVersion);
      {
        // Passing false makes the interface non-nullable. The cast on the next line relies on this
        // manager returning a PersonalDataPage.
        Object x = decoder0.readServiceInterface(8, false, SecureOperationStatus.MANAGER$1);
        result.page = (PersonalDataPage)x;
      }
    } finally {
      // This runs in finally so a failed interface read still restores the decoder's depth.
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    // The manager here must match the one used in deserialize, or the two sides would not agree on
    // the endpoint.
    encoder0.encode(this.page, 8, false, SecureOperationStatus.MANAGER$1);
  }
}
