/*
 * Parameters of a message that carries a single int id, laid out after the 8-byte header.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Nfc_Internal$NfcCancelWatchParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;
    public int id;

    public Nfc_Internal$NfcCancelWatchParams(int i) {
        // 16 bytes is the 8-byte header plus the id at offset 8, rounded up to a multiple of 8.
        super(16, i);
    }

    static {
        VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.id, 8);
    }
}
