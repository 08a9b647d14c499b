/*
 * Holds one action code in a 16-byte Mojo struct, with the int at offset 8. deserialize accepts
 * only values 0 to 11 and throws DeserializationException otherwise, while encode writes the field
 * back at offset 8 without checking it.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams extends Struct {

    /**
     * 16 bytes = 8-byte header + one 8-byte slot, of which the 4-byte int uses the first half.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int action;

    public NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnPromptShownWithModeParams(
                    readAndValidateDataHeader);
            int readInt = decoder.readInt(8);
            result.action = readInt;
            // The valid range is 0 through 11 inclusive. For example, 11 passes, while 12 or any
            // negative value throws, and the finally block below still runs.
            if (readInt < 0 || readInt > 11) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.action = readInt;
        } finally {
            // Restores the stack depth from the header read on both the success path and the
            // enum-range throw.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Writes the action at offset 8, where deserialize reads it.
        encoder1.encode(action, 8);
    }
}
