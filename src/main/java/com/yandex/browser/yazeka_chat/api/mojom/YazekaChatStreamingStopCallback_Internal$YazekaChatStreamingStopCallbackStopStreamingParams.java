/*
 * Request parameters for the stop-streaming call, with no fields, so encoding writes only the mojo
 * data header.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingParams extends Struct {
   public static final DataHeader DEFAULT_STRUCT_INFO;
   public static final DataHeader[] VERSION_ARRAY;

   static {
      // 8 bytes means the header alone, because the request has no payload.
      DataHeader[] versions = new DataHeader[]{new DataHeader(8, 0)};
      VERSION_ARRAY = versions;
      DEFAULT_STRUCT_INFO = versions[0];
   }

   public YazekaChatStreamingStopCallback_Internal$YazekaChatStreamingStopCallbackStopStreamingParams(int size, int version) {
      super(size, version);
   }

   @Override
   public final void encode(Encoder encoder) {
      // Reserves and writes the header only, with no field data after it.
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
   }
}
