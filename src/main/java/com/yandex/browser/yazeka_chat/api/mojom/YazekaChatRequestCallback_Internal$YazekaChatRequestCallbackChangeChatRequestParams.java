/*
 * Request struct for changing the chat request: an optional text string, an optional array of
 * string-to-string maps describing files, and an optional metadata map. The 32-byte layout is an
 * 8-byte header followed by pointers for text at 8, files at 16 and metadata at 24, and encode and
 * deserialize walk those slots in the same order. Every map, whether a file entry or the metadata,
 * is written as a small struct whose pointers at 8 and 16 lead to a keys array and a values array
 * of equal length. Null fields travel as null pointers and decode back to null.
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

public final class YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;
  public Map[] files;
  public Map metadata;
  public String text;

  static {
    DataHeader[] headers = {new DataHeader(32, 0)};
    VERSION_ARRAY = headers;
    DEFAULT_STRUCT_INFO = headers[0];
  }

  public YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams(int version) {
    super(32, version);
  }

  public static YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams deserialize(Message message) {
    Decoder decoder = new Decoder(message);
    // The depth counter is raised before reading and lowered in finally, so it stays balanced when
    // a validation check throws partway through the nested maps.
    decoder.increaseStackDepth();
    try {
      int version = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
      YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams params = new YazekaChatRequestCallback_Internal$YazekaChatRequestCallbackChangeChatRequestParams(version);
      params.text = decoder.readString(8, true);
      Decoder filesDecoder = decoder.readPointer(16, true);
      if (filesDecoder == null) {
        params.files = null;
      } else {
        // The files array has no fixed expected length (-1). Each element is an 8-byte pointer
        // after the array header, so file 0's map pointer is at offset 8 and file 3's at offset
        // 32.
        int fileCount = filesDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
        params.files = new Map[fileCount];
        for (int f = 0; f < fileCount; f++) {
          // Each file is a map stored as two parallel arrays: keys, then values.
          Decoder fileDecoder = filesDecoder.readPointer(f * 8 + 8, false);
          fileDecoder.readDataHeaderForMap();
          Decoder keysDecoder = fileDecoder.readPointer(8, false);
          int keyCount = keysDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
          String[] keys = new String[keyCount];
          for (int k = 0; k < keyCount; k++) {
            keys[k] = keysDecoder.readString(k * 8 + 8, false);
          }
          Decoder valuesDecoder = fileDecoder.readPointer(16, false);
          // Passing keyCount makes the decoder reject a values array whose length differs from the
          // keys array, so the pairing loop below cannot run past values.
          int valueCount = valuesDecoder.readDataHeaderForArray(keyCount, 8L).elementsOrVersion;
          String[] values = new String[valueCount];
          for (int v = 0; v < valueCount; v++) {
            values[v] = valuesDecoder.readString(v * 8 + 8, false);
          }
          params.files[f] = new HashMap();
          // Keys pair with values by index; a repeated key keeps only its last value.
          for (int j = 0; j < keyCount; j++) {
            params.files[f].put(keys[j], values[j]);
          }
        }
      }
      // The metadata map is decoded the same way as each file map, but its pointer is nullable.
      Decoder metadataDecoder = decoder.readPointer(24, true);
      if (metadataDecoder == null) {
        params.metadata = null;
      } else {
        metadataDecoder.readDataHeaderForMap();
        Decoder keysDecoder = metadataDecoder.readPointer(8, false);
        int keyCount = keysDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
        String[] keys = new String[keyCount];
        for (int k = 0; k < keyCount; k++) {
          keys[k] = keysDecoder.readString(k * 8 + 8, false);
        }
        Decoder valuesDecoder = metadataDecoder.readPointer(16, false);
        int valueCount = valuesDecoder.readDataHeaderForArray(keyCount, 8L).elementsOrVersion;
        String[] values = new String[valueCount];
        for (int v = 0; v < valueCount; v++) {
          values[v] = valuesDecoder.readString(v * 8 + 8, false);
        }
        params.metadata = new HashMap();
        for (int j = 0; j < keyCount; j++) {
          params.metadata.put(keys[j], values[j]);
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
    encoderAtDataOffset.encode(8, this.text, true);
    Map[] files = this.files;
    if (files != null) {
      // The files array is written at offset 16 with 8-byte pointer elements, one per map in
      // files.
      Encoder filesEncoder = encoderAtDataOffset.encoderForArray(8, files.length, 16, -1);
      for (int i = 0; i < this.files.length; i++) {
        if (files[i] == null) {
          filesEncoder.encodeNullPointer((i * 8) + 8, false);
        } else {
          Encoder fileEncoder = filesEncoder.encoderForMap((i * 8) + 8);
          int size = this.files[i].size();
          String[] keys = new String[size];
          String[] values = new String[size];
          Iterator it = this.files[i].entrySet().iterator();
          int j = 0;
          // One pass fills keys and values together, so index j pairs each key with its own value,
          // and the map's iteration order sets the wire order.
          while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            keys[j] = (String) entry.getKey();
            values[j] = (String) entry.getValue();
            j++;
          }
          Encoder keysEncoder = fileEncoder.encoderForArray(8, size, 8, -1);
          for (int k = 0; k < size; k++) {
            keysEncoder.encode(k * 8 + 8, keys[k], false);
          }
          Encoder valuesEncoder = fileEncoder.encoderForArray(8, size, 16, -1);
          for (int v = 0; v < size; v++) {
            valuesEncoder.encode(v * 8 + 8, values[v], false);
          }
        }
      }
    } else {
      // A null files array is written as a nullable null pointer, which deserialize reads back as
      // null rather than as an empty array.
      encoderAtDataOffset.encodeNullPointer(16, true);
    }
    if (this.metadata == null) {
      encoderAtDataOffset.encodeNullPointer(24, true);
      return;
    }
    // Metadata is encoded exactly like a file map, at the struct's last pointer slot.
    Encoder metadataEncoder = encoderAtDataOffset.encoderForMap(24);
    int metadataSize = this.metadata.size();
    String[] metadataKeys = new String[metadataSize];
    String[] metadataValues = new String[metadataSize];
    Iterator metadataIt = this.metadata.entrySet().iterator();
    int m = 0;
    while (metadataIt.hasNext()) {
      Map.Entry entry = (Map.Entry) metadataIt.next();
      metadataKeys[m] = (String) entry.getKey();
      metadataValues[m] = (String) entry.getValue();
      m++;
    }
    Encoder metadataKeysEncoder = metadataEncoder.encoderForArray(8, metadataSize, 8, -1);
    for (int k = 0; k < metadataSize; k++) {
      metadataKeysEncoder.encode(k * 8 + 8, metadataKeys[k], false);
    }
    Encoder metadataValuesEncoder = metadataEncoder.encoderForArray(8, metadataSize, 16, -1);
    for (int v = 0; v < metadataSize; v++) {
      metadataValuesEncoder.encode(v * 8 + 8, metadataValues[v], false);
    }
  }
}
