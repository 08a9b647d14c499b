/*
 * Response payload for reportEvent: a single completed flag in a 16-byte Mojo struct, stored in
 * bit 0 of byte 8. Only encoding is defined here.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class MetricaBackend_Internal$MetricaBackendReportEventResponseParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean completed;

    public MetricaBackend_Internal$MetricaBackendReportEventResponseParams(int version) {
        super(16, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, 0, this.completed);
    }
}
