/*
 * Mojo struct with cursor and text geometry for input: two Rect arrays, editor bounds, text
 * appearance and a requested flag, in a 48-byte version-0 block. decode and encode visit the same
 * fixed offsets (8, 16, 24, 32, 40), so any field change must be made in both. Both arrays are
 * non-nullable pointers whose elements are non-nullable Rect structs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class InputCursorAnchorInfo extends Struct {
public static final DataHeader[] VERSION_ARRAY = {new DataHeader(48, 0)};
public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
public Rect[] characterBounds;
public EditorBoundsInfo editorBoundsInfo;
public boolean requested;
public TextAppearanceInfo textAppearanceInfo;
public Rect[] visibleLineBounds;
/**
 * The caller passes the size here, unlike the other structs shown. decode always passes 48.
 */
public InputCursorAnchorInfo(int i, int i2) {
    super(i, i2);
}
/**
 * Returns null for a null decoder. Otherwise the stack depth is raised for this struct and
 * restored in finally, even if a nested decode throws.
 */
public static InputCursorAnchorInfo decode(Decoder decoder) {
    if (decoder == null) {
        return null;
    }
    decoder.increaseStackDepth();
    try {
        InputCursorAnchorInfo inputCursorAnchorInfo = new InputCursorAnchorInfo(48, decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        Decoder readPointer = decoder.readPointer(8, false);
        // The element count comes from the array header, and each element is an 8-byte pointer. An
        // empty array leaves characterBounds as a zero-length array, not null.
        DataHeader readDataHeaderForArray = readPointer.readDataHeaderForArray(-1, 8L);
        int i = readDataHeaderForArray.elementsOrVersion;
        inputCursorAnchorInfo.characterBounds = new Rect[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Builds a decoder for element i2's pointer inside the array and then decodes the Rect
            // it points to.
            Decoder readPointer2 = MessageDecoderFactory.createElementDecoder(i2, 8, 8, readPointer, false);
            inputCursorAnchorInfo.characterBounds[i2] = Rect.decode(readPointer2);
        }
        // Editor bounds and text appearance are both required pointers, at offsets 16 and 24.
        inputCursorAnchorInfo.editorBoundsInfo = EditorBoundsInfo.decode(decoder.readPointer(16, false));
        inputCursorAnchorInfo.textAppearanceInfo = TextAppearanceInfo.decode(decoder.readPointer(24, false));
        Decoder readPointer3 = decoder.readPointer(32, false);
        // visibleLineBounds is decoded in the same way as characterBounds, but from the pointer at
        // offset 32.
        DataHeader readDataHeaderForArray2 = readPointer3.readDataHeaderForArray(-1, 8L);
        int i3 = readDataHeaderForArray2.elementsOrVersion;
        inputCursorAnchorInfo.visibleLineBounds = new Rect[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            Decoder readPointer4 = MessageDecoderFactory.createElementDecoder(i4, 8, 8, readPointer3, false);
            inputCursorAnchorInfo.visibleLineBounds[i4] = Rect.decode(readPointer4);
        }
        // requested is bit 0 of the byte at offset 40, the last field in the 48-byte block.
        inputCursorAnchorInfo.requested = decoder.readBoolean(40, 0);
        return inputCursorAnchorInfo;
    } finally {
        decoder.decreaseStackDepth();
    }
}
@Override
public final void encode(Encoder encoder) {
    Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    // A null array is written as a null pointer at offset 8 instead of an array.
    if (this.characterBounds != null) {
        Encoder encoderForArray = encoderAtDataOffset.encoderForArray(8, this.characterBounds.length, 8, -1);
        int i = 0;
        while (true) {
            Rect[] rectArr = this.characterBounds;
            if (i >= rectArr.length) {
                break;
            }
            // Element i sits at 8 + i*8 within the array block, just after its 8-byte header. For
            // example, element 2 starts at byte 24.
            encoderForArray.encode(rectArr[i], (i * 8) + 8, false);
            i++;
        }
    } else {
        encoderAtDataOffset.encodeNullPointer(8, false);
    }
    encoderAtDataOffset.encode(this.editorBoundsInfo, 16, false);
    encoderAtDataOffset.encode(this.textAppearanceInfo, 24, false);
    // visibleLineBounds follows the same null-or-array rule, at offset 32.
    if (this.visibleLineBounds != null) {
        Encoder encoderForArray2 = encoderAtDataOffset.encoderForArray(8, this.visibleLineBounds.length, 32, -1);
        int i2 = 0;
        while (true) {
            Rect[] rectArr2 = this.visibleLineBounds;
            if (i2 >= rectArr2.length) {
                break;
            }
            encoderForArray2.encode(rectArr2[i2], (i2 * 8) + 8, false);
            i2++;
        }
    } else {
        encoderAtDataOffset.encodeNullPointer(32, false);
    }
    encoderAtDataOffset.encode(40, 0, this.requested);
}
}
