/*
 * Pairs an enum-like int with a text string in a 24-byte struct: the int at offset 8 and a
 * non-nullable string pointer at 16. decode returns null for a null decoder and otherwise rebuilds
 * the fields in offset order.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NeuroeditDiffedChange extends Struct {
  public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public int partAction;
  public String underlyingText;

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(this.partAction, 8);
    encoder0.encode(16, this.underlyingText, false);
  }

  
  public static NeuroeditDiffedChange decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    NeuroeditDiffedChange result;
    try {
      result = new NeuroeditDiffedChange(24, decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
      result.partAction = decoder0.readInt(8);
      // Only 0, 1 and 2 pass; a value such as 3 or -1 throws, and the finally block still lowers
      // the stack depth. encode writes partAction without this check.
      if (result.partAction < 0 || result.partAction > 2) {
        throw new DeserializationException("Invalid enum value.");
      }
      result.underlyingText = decoder0.readString(16, false);
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  public NeuroeditDiffedChange(int size, int version) {
    super(size, version);
  }

}
