/*
 * Reply struct for loading a dialog, holding one success flag. The flag is written as bit 0 of the
 * byte at offset 8, and the struct is 16 bytes because the field area after the 8-byte header is
 * padded to a full 8 bytes.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdResponseParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY;
  public static final DataHeader DEFAULT_STRUCT_INFO;
  public boolean success;

  static {
    DataHeader[] headers = {new DataHeader(16, 0)};
    VERSION_ARRAY = headers;
    DEFAULT_STRUCT_INFO = headers[0];
  }

  public YazekaChatLoadDialogCallback_Internal$YazekaChatLoadDialogCallbackLoadDialogByIdResponseParams(int version) {
    super(16, version);
  }

  @Override // org.chromium.mojo.bindings.Struct
  public final void encode(Encoder encoder) {
    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, 0, this.success);
  }
}
