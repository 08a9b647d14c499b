/*
 * Walks the wire layout of a 312-byte version-0 struct, validating its header and reading each
 * field at its fixed offset. It reads three Time sub-structs, a headers sub-struct whose header
 * alone is checked, two strings and two longs. It then reads an optional sub-struct carrying one
 * long, 28 packed boolean bits across bytes 80 to 83, and an int at 84. Nothing read is kept or
 * returned, and the abstract class's constructor passes zero size and version to Struct.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public abstract class UrlResponseHead extends Struct {
  public static final DataHeader[] VERSION_ARRAY = {new DataHeader(312, 0)};

  
  public static void decode(Decoder decoder) {
    if (decoder == null) {
      return;
    }
    decoder.increaseStackDepth();
    try {
      decoder.readAndValidateDataHeader(VERSION_ARRAY);
      
      Time.decode(decoder.readPointer(8, false));
      
      Time.decode(decoder.readPointer(16, false));
      
      Time.decode(decoder.readPointer(24, false));
      
      // Each nested decoder raises its own stack depth and lowers it in a finally block, so depth
      // stays balanced even when its header check throws.
      Decoder headersDecoder = decoder.readPointer(32, false);
      if (headersDecoder != null) {
        headersDecoder.increaseStackDepth();
        try {
          headersDecoder.readAndValidateDataHeader(HttpResponseHeaders.VERSION_ARRAY);
        } finally {
          headersDecoder.decreaseStackDepth();
        }
      }
      
      decoder.readString(40, false);
      
      decoder.readString(48, false);
      
      decoder.readLong(56);
      
      decoder.readLong(64);
      
      // The pointer at 72 is nullable: a null one skips the nested block, otherwise its header is
      // validated and the long at its offset 8 is read.
      Decoder bodyLengthDecoder = decoder.readPointer(72, true);
      if (bodyLengthDecoder != null) {
        bodyLengthDecoder.increaseStackDepth();
        try {
          bodyLengthDecoder.readAndValidateDataHeader(EncodedBodyLength.VERSION_ARRAY);
          bodyLengthDecoder.readLong(8);
        } finally {
          bodyLengthDecoder.decreaseStackDepth();
        }
      }
      
      
      decoder.readBoolean(80, 0);
      decoder.readBoolean(80, 1);
      decoder.readBoolean(80, 2);
      decoder.readBoolean(80, 3);
      decoder.readBoolean(80, 4);
      decoder.readBoolean(80, 5);
      decoder.readBoolean(80, 6);
      decoder.readBoolean(80, 7);
      // Bit 0 of byte 81 gates the int at offset 148; when that bit is clear, the slot is not
      // read.
      if (decoder.readBoolean(81, 0)) {
        decoder.readInt(148);
      }
      
      decoder.readBoolean(81, 1);
      decoder.readBoolean(81, 2);
      decoder.readBoolean(81, 3);
      decoder.readBoolean(81, 4);
      decoder.readBoolean(81, 5);
      decoder.readBoolean(81, 6);
      decoder.readBoolean(81, 7);
      
      decoder.readBoolean(82, 0);
      decoder.readBoolean(82, 1);
      decoder.readBoolean(82, 2);
      decoder.readBoolean(82, 3);
      decoder.readBoolean(82, 4);
      decoder.readBoolean(82, 5);
      decoder.readBoolean(82, 6);
      decoder.readBoolean(82, 7);
      
      decoder.readBoolean(83, 0);
      decoder.readBoolean(83, 1);
      decoder.readBoolean(83, 2);
      decoder.readBoolean(83, 3);
      
      decoder.readInt(84);
      // Decoding always ends by rejecting the struct.
      throw new DeserializationException("Invalid enum value.");

    } finally {
      // Runs on every exit, including the thrown exception, so the depth raised on entry is
      // undone.
      decoder.decreaseStackDepth();
    }
  }

  protected UrlResponseHead() {
    super(0, 0);
  }
}
