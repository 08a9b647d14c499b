/*
 * Empty reply struct for the profile reload; it encodes to an 8-byte, version-0 header only.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerReloadIdProfilesResponseParams extends Struct {
  public static final DataHeader DEFAULT_STRUCT_INFO;

  static {
    // The header is taken directly from a one-element array, so this type keeps no list of
    // versions.
    DEFAULT_STRUCT_INFO = new DataHeader[] {new DataHeader(8, 0)}[0];
  }

  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerReloadIdProfilesResponseParams(int size, int version) {
    super(size, version);
  }

  @Override
  public final void encode(Encoder encoder) {
    // Writes the header only; there is no payload.
    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
  }
}
