/*
 * Request struct for getChatInfo that carries no data. Its single accepted layout is an 8-byte
 * header at version 0, so VERSION_ARRAY and DEFAULT_STRUCT_INFO describe the same header, and
 * encoding only positions the encoder at that header.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  static {
    DataHeader[] headers = {new DataHeader(8, 0)};
    VERSION_ARRAY = headers;
    DEFAULT_STRUCT_INFO = headers[0];
  }

  public YazekaChatInfoCallback_Internal$YazekaChatInfoCallbackGetChatInfoParams(int size, int version) {
    super(size, version);
  }

  @Override // org.chromium.mojo.bindings.Struct
  public final void encode(Encoder encoder) {
    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
  }
}
