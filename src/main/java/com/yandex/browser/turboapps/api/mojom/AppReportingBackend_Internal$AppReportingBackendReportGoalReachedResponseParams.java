/*
 * Empty reply struct for reportGoalReached, encoded as a lone 8-byte header with version 0.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AppReportingBackend_Internal$AppReportingBackendReportGoalReachedResponseParams extends Struct
{
    public static final DataHeader DEFAULT_STRUCT_INFO;
    
    static {
        // Only the single inline header is kept, since the reply has no fields to version.
        DEFAULT_STRUCT_INFO = new DataHeader[] { new DataHeader(8, 0) }[0];
    }
    
    @Override
    public final void encode(final Encoder encoder) {
        encoder.getEncoderAtDataOffset(AppReportingBackend_Internal$AppReportingBackendReportGoalReachedResponseParams.DEFAULT_STRUCT_INFO);
    }
    
    public AppReportingBackend_Internal$AppReportingBackendReportGoalReachedResponseParams(final int size, final int version) {
        super(size, version);
    }
}
