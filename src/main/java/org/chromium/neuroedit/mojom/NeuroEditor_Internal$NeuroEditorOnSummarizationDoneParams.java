/*
 * Holds a status code and a description string in a 24-byte Mojo struct, with the int at offset 8
 * and the string pointer at offset 16. deserialize accepts status values 0 to 12 and throws
 * otherwise, then reads the description. encode writes both fields back at the same offsets.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams extends Struct {

    /**
     * 24 bytes = 8-byte header + an int slot at 8 + a string pointer slot at 16.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int status;
    public String description;

    public NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnSummarizationDoneParams(
                    readAndValidateDataHeader);
            int readInt = decoder.readInt(8);
            result.status = readInt;
            // Valid statuses run from 0 to 12 inclusive, one more value than the action checks in
            // this package allow. A status of 13 throws before the description is read.
            if (readInt < 0 || readInt > 12) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.status = readInt;
            // The description is a non-nullable string read through the offset-16 pointer.
            result.description = decoder.readString(16, false);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(status, 8);
        // The description goes to offset 16, matching the read in deserialize.
        encoder1.encode(16, description, false);
    }
}
