/*
 * Carries the parameters of a call that takes no arguments, so the encoded struct is only its
 * 8-byte header.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Nfc_Internal$NfcCancelMakeReadOnlyParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;

    static {
        // Only version 0 exists, and its total size of 8 bytes is the header alone.
        VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public Nfc_Internal$NfcCancelMakeReadOnlyParams(int i, int i2) {
        super(i, i2);
    }

    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
