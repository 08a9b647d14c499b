/*
 * Mojo struct carrying one enum error code. Its 16-byte body is an 8-byte header followed by an
 * int at offset 8. decode checks the header against VERSION_ARRAY and reads the code, rejecting
 * out-of-range values. encode writes the int back at the same offset.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AddToNavPanelError extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int errorCode;

    public AddToNavPanelError(int i) {
        super(16, i);
    }

    public static AddToNavPanelError decode(Decoder decoder) {
        AddToNavPanelError addToNavPanelError;
        // A null decoder yields null instead of throwing.
        if (decoder == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, so it is restored even when
        // header or enum validation throws.
        decoder.increaseStackDepth();
        try {
            addToNavPanelError = new AddToNavPanelError(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            addToNavPanelError.errorCode = decoder.readInt(8);
            // Only 0 through 13 are accepted; for example, a wire value of 14 or -1 throws
            // DeserializationException.
            if (addToNavPanelError.errorCode < 0 || addToNavPanelError.errorCode > 13) {
                throw new DeserializationException("Invalid enum value.");
            }
            addToNavPanelError.errorCode = addToNavPanelError.errorCode;
            return addToNavPanelError;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.errorCode, 8);
    }
}
