/*
 * Reply struct for getChatInfo holding one string. The 16-byte size is an 8-byte header plus one
 * 8-byte pointer slot, and encode writes info into that slot at offset 8 as a non-nullable string.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoResponseParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;
  public String info;

  static {
    DataHeader[] headers = {new DataHeader(16, 0)};
    VERSION_ARRAY = headers;
    DEFAULT_STRUCT_INFO = headers[0];
  }

  public YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoResponseParams(int version) {
    super(16, version);
  }

  @Override // org.chromium.mojo.bindings.Struct
  public final void encode(Encoder encoder) {
    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, this.info, false);
  }
}
