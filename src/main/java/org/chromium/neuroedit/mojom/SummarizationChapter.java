/*
 * Holds a chapter's text and a list of thesis strings in a 24-byte struct: a string pointer at 8
 * and a pointer to a string array at 16. encode writes the array as 8-byte pointer slots, and
 * decode reads the slots back into a new String array sized from the array header.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SummarizationChapter extends Struct {
  public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public String content;
  public String[] theses;

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(8, this.content, false);
    
    if (this.theses == null) {
      encoder0.encodeNullPointer(16, false);
    } else {
      Encoder encoder1 = encoder0.encoderForArray(8, this.theses.length, 16, -1);
      // Slots start after the 8-byte array header, so element i sits at 8 + 8*i; for three theses
      // they are at 8, 16 and 24.
      for (int i0 = 0; i0 < this.theses.length; ++i0) {
        encoder1.encode(8 + 8 * i0, this.theses[i0], false);
      }
    }
  }

  
  public static SummarizationChapter decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    SummarizationChapter result;
    try {
      result = new SummarizationChapter(24, decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
      result.content = decoder0.readString(8, false);
      {
        Decoder decoder1 = decoder0.readPointer(16, false);
        // The element count comes from this header, and the loop reads that many slots at the same
        // 8 + 8*i offsets that encode used.
        DataHeader si1 = decoder1.readDataHeaderForArray(-1, 8L);
        result.theses = new String[si1.elementsOrVersion];
        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
          result.theses[i1] = decoder1.readString(8 + 8 * i1, false);
        }
      }
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  public SummarizationChapter(int size, int version) {
    super(size, version);
  }

}
