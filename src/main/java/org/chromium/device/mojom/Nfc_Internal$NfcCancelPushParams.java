/*
 * Empty parameter struct for a message with no arguments, and encoding writes only the 8-byte
 * version 0 header.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Nfc_Internal$NfcCancelPushParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;

    static {
        VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    /**
     * Size and version go straight to Struct, and encode does not consult them because it always
     * writes DEFAULT_STRUCT_INFO.
     */
    public Nfc_Internal$NfcCancelPushParams(int i, int i2) {
        super(i, i2);
    }

    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
