package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.RectF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EditorBoundsInfo extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public RectF editorBounds;
    public RectF handwritingBounds;

    static {
        DEFAULT_STRUCT_INFO = new DataHeader(24, 0);
        VERSION_ARRAY = new DataHeader[]{EditorBoundsInfo.DEFAULT_STRUCT_INFO};
    }

    public EditorBoundsInfo(int i, int i2) {
        super(i, i2);
    }

    public static EditorBoundsInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Raising the depth here and lowering it in finally keeps the decoder's count balanced
        // even if validation or a nested read throws.
        decoder.increaseStackDepth();
        try {
            EditorBoundsInfo editorBoundsInfo = new EditorBoundsInfo(24,
                    decoder.readAndValidateDataHeader(EditorBoundsInfo.VERSION_ARRAY)
                            .elementsOrVersion);
            // Both pointers are read as non-nullable, matching the false flag used for each field
            // in encode.
            editorBoundsInfo.editorBounds = RectF.decode(decoder.readPointer(8, false));
            editorBoundsInfo.handwritingBounds = RectF.decode(decoder.readPointer(16, false));
            return editorBoundsInfo;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset =
                encoder.getEncoderAtDataOffset(EditorBoundsInfo.DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(this.editorBounds, 8, false);
        encoderAtDataOffset.encode(this.handwritingBounds, 16, false);
    }
}
