/*
 * Mojo parameter struct for the cursor-anchor-info update message: a 16-byte version-0 block
 * holding one non-nullable InputCursorAnchorInfo pointer at offset 8. deserialize turns an
 * incoming Message into this struct through a decoder from MessageDecoderFactory, and encode
 * writes the pointer back at the same offset. The proxy builds one with version 0 and serializes
 * it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams extends Struct {
public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
public InputCursorAnchorInfo cursorAnchorInfo;
public ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams(int i) {
    super(16, i);
}
/**
 * Validates the header against VERSION_ARRAY and then decodes the nested struct.
 * decreaseStackDepth runs in finally whether or not decoding throws.
 */
public static ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams deserialize(Message message) {
    Decoder decoder = MessageDecoderFactory.createDecoder(message);
    try {
        ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams imeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams = new ImeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        imeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams.cursorAnchorInfo = InputCursorAnchorInfo.decode(decoder.readPointer(8, false));
        return imeRenderWidgetHost_Internal$ImeRenderWidgetHostUpdateCursorAnchorInfoParams;
    } finally {
        decoder.decreaseStackDepth();
    }
}
@Override
public final void encode(Encoder encoder) {
    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.cursorAnchorInfo, 8, false);
}
}
