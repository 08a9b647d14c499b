/*
 * Holds a PageText and an improvement action code in a 24-byte Mojo struct, with the PageText
 * pointer at offset 8 and the action int at offset 16. deserialize rejects action values outside 0
 * to 11, while encode writes whatever value the field holds.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams extends Struct {

    /**
     * 24 bytes = 8-byte header + the PageText pointer slot at 8 + an 8-byte slot at 16 that holds
     * the 4-byte int.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public PageText pageText;
    public int improveAction;

    public NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnAppendTextAndRequestImprovementParams(
                    readAndValidateDataHeader);
            result.pageText =
                    PageText.decode(decoder.readPointer(8, false));
            int readInt = decoder.readInt(16);
            result.improveAction = readInt;
            // Accepted action values run from 0 to 11 inclusive. A value such as 12 or -1 makes
            // deserialize throw DeserializationException, and the finally block still restores the
            // stack depth.
            if (readInt < 0 || readInt > 11) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.improveAction = readInt;
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(pageText, 8, false);
        // The int goes to offset 16, where deserialize reads it, and no range check is made on
        // this side.
        encoder1.encode(improveAction, 16);
    }
}
