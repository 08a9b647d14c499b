/*
 * Empty test request struct whose encoding is only an 8-byte, version-0 header.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerPongForTestParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  static {
    VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  }

  /**
   * encode always writes DEFAULT_STRUCT_INFO, whatever size and version are passed here; the
   * proxy's other empty requests pass 8 and 0.
   */
  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerPongForTestParams(int size, int version) {
    super(size, version);
  }

  @Override
  public final void encode(Encoder encoder) {
    // The encoder is not kept because nothing follows the header.
    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
  }
}
