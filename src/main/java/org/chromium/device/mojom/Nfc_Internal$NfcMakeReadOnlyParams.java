/*
 * Holds no fields, so the struct for this call is only its header: 8 bytes at version 0.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Nfc_Internal$NfcMakeReadOnlyParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;

    static {
        VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public Nfc_Internal$NfcMakeReadOnlyParams(int i, int i2) {
        super(i, i2);
    }

    /**
     * The encoder returned for the field area is discarded because there are no fields to write
     * after the header.
     */
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
