/*
 * Describes a summary in a 32-byte struct: an enum-like source int at 8, a boolean in bit 0 of
 * byte 12, and session id and server title strings at 16 and 24. decode mirrors encode's offsets
 * and rejects out-of-range source values.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SummarizationInfo extends Struct {
  public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public int source;
  public boolean hasChapters;
  public String sessionId;
  public String serverTitle;

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(this.source, 8);
    // The boolean takes bit 0 of byte 12, right after the 4-byte source int, so both share one
    // 8-byte word.
    encoder0.encode(12, 0, this.hasChapters);
    encoder0.encode(16, this.sessionId, false);
    encoder0.encode(24, this.serverTitle, false);
  }

  
  public static SummarizationInfo decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    SummarizationInfo result;
    try {
      result = new SummarizationInfo(32, decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
      result.source = decoder0.readInt(8);
      // Accepted values are 0 through 2; 3 throws DeserializationException before the remaining
      // fields are read, and the stack depth is still restored in finally.
      if (result.source < 0 || result.source > 2) {
        throw new DeserializationException("Invalid enum value.");
      }
      result.hasChapters = decoder0.readBoolean(12, 0);
      result.sessionId = decoder0.readString(16, false);
      result.serverTitle = decoder0.readString(24, false);
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  public SummarizationInfo(int size, int version) {
    super(size, version);
  }

}
