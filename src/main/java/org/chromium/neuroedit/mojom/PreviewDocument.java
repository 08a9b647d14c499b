/*
 * Describes a document preview in a 40-byte struct: text at 8, a Time sub-struct at 16, a document
 * id at 24, and an optional int stored as a flag word at 32 plus a value at 36. encode and decode
 * use the same offsets, and the Integer field maps null to a cleared flag.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public final class PreviewDocument extends Struct {
  public static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public String text;
  public Time useDate;
  public String documentId;
  public Integer syncStatus;

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(8, this.text, false);
    encoder0.encode(this.useDate, 16, false);
    encoder0.encode(24, this.documentId, false);
    // Nullable int: presence flag at offset 32, value at offset 36.
    Integer syncStatus = this.syncStatus;
    boolean hasSyncStatus = syncStatus != null;
    // A null status still writes a value, 0, so the slot at 36 is always filled; only the flag
    // tells a reader whether it counts.
    int syncStatusValue = hasSyncStatus ? syncStatus.intValue() : 0;
    encoder0.encode(32, 0, hasSyncStatus);
    encoder0.encode(syncStatusValue, 36);
  }

  
  public static PreviewDocument decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    PreviewDocument result;
    try {
      result = new PreviewDocument(40, decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
      result.text = decoder0.readString(8, false);
      result.useDate = Time.decode(decoder0.readPointer(16, false));
      result.documentId = decoder0.readString(24, false);
      {
        boolean b1 = decoder0.readBoolean(32, 0);
        // With the flag clear the int at 36 is not read, so an encoded null comes back as null,
        // not as 0.
        if (b1) {
          result.syncStatus = decoder0.readInt(36);
        } else {
          result.syncStatus = null;
        }
      }
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  public PreviewDocument(int size, int version) {
    super(size, version);
  }

}
