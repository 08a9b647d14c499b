/*
 * Carries the guid of the contact to remove. encode writes a 16-byte struct: an 8-byte header and
 * a string pointer at offset 8.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PersonalDataPageHandler_Internal$PersonalDataPageHandlerRemoveContactParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public String guid;

  static {
    VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
  }

  public PersonalDataPageHandler_Internal$PersonalDataPageHandlerRemoveContactParams(int version) {
    super(16, version);
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    // Passing false makes the string non-nullable, so guid must be non-null when this struct is
    // encoded.
    encoder0.encode(8, this.guid, false);
  }
}
