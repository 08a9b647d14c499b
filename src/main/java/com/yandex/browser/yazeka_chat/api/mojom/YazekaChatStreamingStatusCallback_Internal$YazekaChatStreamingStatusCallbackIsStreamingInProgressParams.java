/*
 * Request parameters for the is-streaming-in-progress call, with no fields, so only a mojo data
 * header is written.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressParams extends Struct {
   public static final DataHeader DEFAULT_STRUCT_INFO;
   public static final DataHeader[] VERSION_ARRAY;

   static {
      // Version 0 is 8 bytes, which is just the data header, because the request has no payload
      // fields.
      DataHeader[] versions = new DataHeader[]{new DataHeader(8, 0)};
      VERSION_ARRAY = versions;
      DEFAULT_STRUCT_INFO = versions[0];
   }

   public YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressParams(int size, int version) {
      super(size, version);
   }

   @Override
   public final void encode(Encoder encoder) {
      // Only the header is reserved and written, and nothing follows it.
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
   }
}
