/*
 * Holds a language code and its display name and writes them as a 24-byte version-0 struct: an
 * 8-byte header, then two non-nullable string pointers at offsets 8 and 16.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class LanguagePair extends Struct {
  public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public String languageCode;
  public String displayLanguageName;

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(8, this.languageCode, false);
    encoder0.encode(16, this.displayLanguageName, false);
  }

  public LanguagePair(int size, int version) {
    super(size, version);
  }

}
