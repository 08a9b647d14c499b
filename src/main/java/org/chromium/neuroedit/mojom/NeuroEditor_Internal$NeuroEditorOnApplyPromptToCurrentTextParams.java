/*
 * Holds an action code and a prompt string in a 24-byte Mojo struct, with the int at offset 8 and
 * the string pointer at offset 16. deserialize checks the action against the range 0 to 11 before
 * reading the prompt, and encode writes both fields back at the same offsets.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams extends Struct {

    /**
     * 24 bytes = 8-byte header + a slot for the int at 8 + a string pointer slot at 16.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int action;
    public String prompt;

    public NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnApplyPromptToCurrentTextParams(
                    readAndValidateDataHeader);
            int readInt = decoder.readInt(8);
            result.action = readInt;
            // Only 0 through 11 pass. An out-of-range action, for example 12, throws before the
            // prompt string at offset 16 is read.
            if (readInt < 0 || readInt > 11) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.action = readInt;
            // The prompt is read as a non-nullable string from the pointer at offset 16.
            result.prompt = decoder.readString(16, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(action, 8);
        // The prompt goes to offset 16, matching the read in deserialize.
        encoder1.encode(16, prompt, false);
    }
}
