/*
 * Response parameters for the stop-streaming call, holding one success flag after the mojo data
 * header.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingResponseParams extends Struct {
   public static final DataHeader DEFAULT_STRUCT_INFO;
   public static final DataHeader[] VERSION_ARRAY;
   public boolean success;

   static {
      // 16 bytes are the 8-byte header plus an 8-byte-aligned slot for the boolean.
      DataHeader[] versions = new DataHeader[]{new DataHeader(16, 0)};
      VERSION_ARRAY = versions;
      DEFAULT_STRUCT_INFO = versions[0];
   }

   public YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingResponseParams(int version) {
      // Size is fixed at 16 to match the only version entry.
      super(16, version);
   }

   @Override
   public final void encode(Encoder encoder) {
      // Writes success as bit 0 of the byte at offset 8, right after the header.
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, 0, this.success);
   }
}
