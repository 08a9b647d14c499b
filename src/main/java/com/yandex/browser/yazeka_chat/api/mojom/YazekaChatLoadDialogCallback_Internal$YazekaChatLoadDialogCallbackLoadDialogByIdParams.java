/*
 * Request struct for loading a dialog, carrying a required dialog id and an optional map of string
 * metadata. encode and deserialize mirror each other: the id pointer is at offset 8 and the
 * metadata pointer at 16 of a 24-byte struct. The map is a small struct whose pointers at 8 and 16
 * lead to a keys array and a values array of equal length. A null map travels as a null pointer
 * and decodes as null, while an empty map travels as two zero-length arrays and decodes as an
 * empty HashMap.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;
  public String dialogId;
  public Map metadata;

  static {
    DataHeader[] headers = {new DataHeader(24, 0)};
    VERSION_ARRAY = headers;
    DEFAULT_STRUCT_INFO = headers[0];
  }

  public YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams(int version) {
    super(24, version);
  }

  public static YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams deserialize(Message message) {
    int index;
    Decoder decoder = new Decoder(message);
    // The depth counter is raised before any read and lowered in the finally block, so it stays
    // balanced even when a validation check throws.
    decoder.increaseStackDepth();
    try {
      int version = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
      YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams params = new YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdParams(version);
      params.dialogId = decoder.readString(8, false);
      Decoder mapDecoder = decoder.readPointer(16, true);
      if (mapDecoder == null) {
        params.metadata = null;
      } else {
        // A map is stored as two parallel arrays: keys, then values.
        mapDecoder.readDataHeaderForMap();
        Decoder keysDecoder = mapDecoder.readPointer(8, false);
        int keyCount = keysDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
        String[] keys = new String[keyCount];
        for (int k = 0; k < keyCount; k++) {
          // Each array element is an 8-byte pointer after the 8-byte array header, so key 0 is at
          // offset 8 and key 2 is at offset 24.
          keys[k] = keysDecoder.readString(k * 8 + 8, false);
        }
        Decoder valuesDecoder = mapDecoder.readPointer(16, false);
        // Passing keyCount instead of -1 makes the decoder reject a values array whose length
        // differs from the keys array.
        int valueCount = valuesDecoder.readDataHeaderForArray(keyCount, 8L).elementsOrVersion;
        String[] values = new String[valueCount];
        for (int v = 0; v < valueCount; v++) {
          values[v] = valuesDecoder.readString(v * 8 + 8, false);
        }
        params.metadata = new HashMap();
        // Keys and values pair by index; if a key repeats, the later value overwrites the earlier
        // one in the HashMap.
        for (index = 0; index < keyCount; index++) {
          params.metadata.put(keys[index], values[index]);
        }
      }
      return params;
    } finally {
      decoder.decreaseStackDepth();
    }
  }

  @Override // org.chromium.mojo.bindings.Struct
  public final void encode(Encoder encoder) {
    Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoderAtDataOffset.encode(8, this.dialogId, false);
    if (this.metadata == null) {
      encoderAtDataOffset.encodeNullPointer(16, true);
      return;
    }
    Encoder mapEncoder = encoderAtDataOffset.encoderForMap(16);
    int size = this.metadata.size();
    String[] keys = new String[size];
    String[] values = new String[size];
    Iterator it = this.metadata.entrySet().iterator();
    int i = 0;
    // Keys and values are filled in the same pass over the entries, so index i pairs each key with
    // its own value, and the map's iteration order fixes the wire order.
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      keys[i] = (String) entry.getKey();
      values[i] = (String) entry.getValue();
      i++;
    }
    Encoder keysEncoder = mapEncoder.encoderForArray(8, size, 8, -1);
    for (int k = 0; k < size; k++) {
      keysEncoder.encode(k * 8 + 8, keys[k], false);
    }
    Encoder valuesEncoder = mapEncoder.encoderForArray(8, size, 16, -1);
    for (int v = 0; v < size; v++) {
      valuesEncoder.encode(v * 8 + 8, values[v], false);
    }
  }
}
