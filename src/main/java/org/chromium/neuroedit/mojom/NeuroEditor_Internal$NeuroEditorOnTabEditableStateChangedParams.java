/*
 * Holds one editable-state code in a 16-byte Mojo struct, with the int at offset 8. deserialize
 * accepts only 0, 1 or 2 and throws DeserializationException for anything else, while encode
 * writes the field back at offset 8 unchecked.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams extends Struct {

    /**
     * 16 bytes = 8-byte header + one slot whose first 4 bytes hold the int.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int editableState;

    public NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnTabEditableStateChangedParams(
                    readAndValidateDataHeader);
            int readInt = decoder.readInt(8);
            result.editableState = readInt;
            // Exactly three values pass, 0, 1 and 2; a value of 3 or -1 throws.
            if (readInt < 0 || readInt > 2) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.editableState = readInt;
        } finally {
            // Restores the stack depth whether the range check passes or throws.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The code is written at offset 8, where deserialize reads it.
        encoder1.encode(editableState, 8);
    }
}
