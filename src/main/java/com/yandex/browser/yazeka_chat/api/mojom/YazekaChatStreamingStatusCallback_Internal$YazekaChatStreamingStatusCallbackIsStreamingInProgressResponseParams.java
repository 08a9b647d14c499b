/*
 * Response parameters for the is-streaming-in-progress call, carrying one boolean after the mojo
 * data header.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressResponseParams extends Struct {
   public static final DataHeader DEFAULT_STRUCT_INFO;
   public static final DataHeader[] VERSION_ARRAY;
   public boolean isStreaming;

   static {
      // The 16 bytes are the 8-byte header plus one 8-byte-aligned slot that holds the boolean.
      DataHeader[] versions = new DataHeader[]{new DataHeader(16, 0)};
      VERSION_ARRAY = versions;
      DEFAULT_STRUCT_INFO = versions[0];
   }

   public YazekaChatStreamingStatusCallback_Internal$YazekaChatStreamingStatusCallbackIsStreamingInProgressResponseParams(int version) {
      // Size is fixed at 16 to match the single version entry, and only the version varies.
      super(16, version);
   }

   @Override
   public final void encode(Encoder encoder) {
      // Stores isStreaming as bit 0 of the byte at offset 8, directly after the header.
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, 0, this.isStreaming);
   }
}
