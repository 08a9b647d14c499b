/*
 * Mojo parameter struct with one non-nullable status string. encode places it in the pointer slot
 * at offset 8, right after the 8-byte header, which gives the 16-byte size the constructor fixes.
 */
package com.yandex.browser.neuro.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class OmniboxSubmitTextReceiver_Internal$OmniboxSubmitTextReceiverOnSubmitParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String status;

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, this.status, false);
    }

    public OmniboxSubmitTextReceiver_Internal$OmniboxSubmitTextReceiverOnSubmitParams(int i) {
        super(16, i);
    }
}
