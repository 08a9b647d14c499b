/*
 * Holds a document id and a status code in a 24-byte Mojo struct, with the string pointer at
 * offset 8 and the int at offset 16. deserialize reads the id first and then rejects statuses
 * outside 0 to 5. encode writes both fields back at the same offsets.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.MessageDecoderFactory;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams extends Struct {

    /**
     * 24 bytes = 8-byte header + a string pointer slot at 8 + an int slot at 16.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String documentId;
    public int status;

    public NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public static NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams deserialize(
            Message message) {
        Decoder decoder = MessageDecoderFactory.createDecoder(message);
        NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams result;
        try {
            int readAndValidateDataHeader =
                    decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            result = new NeuroEditor_Internal$NeuroEditorOnSyncCompletedParams(
                    readAndValidateDataHeader);
            // The id is a non-nullable string, read before the status.
            result.documentId = decoder.readString(8, false);
            int readInt = decoder.readInt(16);
            result.status = readInt;
            // Only 0 through 5 are accepted; a status of 6 throws even though documentId has
            // already been read.
            if (readInt < 0 || readInt > 5) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.status = readInt;
        } finally {
            // Keeps the stack depth balanced when the status check throws.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, documentId, false);
        // The status is written at offset 16 with no range check on this side.
        encoder1.encode(status, 16);
    }
}
