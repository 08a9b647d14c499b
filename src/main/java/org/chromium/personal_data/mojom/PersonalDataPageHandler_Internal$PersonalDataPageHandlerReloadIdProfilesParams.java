/*
 * Empty request struct for reloading id profiles; it encodes to an 8-byte, version-0 header and
 * carries no arguments.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerReloadIdProfilesParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  static {
    VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  }

  /**
   * The header that encode writes comes from DEFAULT_STRUCT_INFO, not from these arguments; the
   * proxy passes 8 and 0.
   */
  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerReloadIdProfilesParams(int size, int version) {
    super(size, version);
  }

  @Override
  public final void encode(Encoder encoder) {
    // Writes the header only; there are no fields.
    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
  }
}
