/*
 * Holds a page's plain text and HTML as two non-nullable string pointers at offsets 8 and 16 of a
 * 24-byte struct; encode writes them and decode reads them back at the same offsets.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PageText extends Struct {
  public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public String text;
  public String html;

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(8, this.text, false);
    encoder0.encode(16, this.html, false);
  }

  
  /**
   * A null decoder yields null instead of throwing; a header that fails validation throws before
   * any field is read.
   */
  public static PageText decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    PageText result;
    try {
      result = new PageText(24, decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
      result.text = decoder0.readString(8, false);
      result.html = decoder0.readString(16, false);
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  public PageText(int size, int version) {
    super(size, version);
  }

}
