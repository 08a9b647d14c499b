/*
 * Request struct for reportGoalReached, 24 bytes: an 8-byte header, then a name pointer at offset
 * 8 and a data pointer at offset 16. The proxy fills both strings and encodes them. deserialize
 * validates the header, reads them back from the same offsets, and restores the decoder depth in
 * finally.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams extends Struct
{
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;
    public String data;
    /**
     * Both strings are non-nullable on write and read, so they must be set before encoding.
     */
    public String name;
    
    static {
        VERSION_ARRAY = new DataHeader[] { new DataHeader(24, 0) };
        DEFAULT_STRUCT_INFO = AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams.VERSION_ARRAY[0];
    }
    
    public AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams(final int version) {
        // Always 24 bytes, with room for two 8-byte pointers after the header; only the version
        // varies.
        super(24, version);
    }
    
    public static AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams deserialize(final Message message) {
        final Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            final AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams params = new AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams(decoder.readAndValidateDataHeader(AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams.VERSION_ARRAY).elementsOrVersion);
            // Name comes from offset 8 with nullable false, matching the first write in encode.
            params.name = decoder.readString(8, false);
            // Data follows at offset 16. Swapping these offsets with encode's would exchange name
            // and data on the other side.
            params.data = decoder.readString(16, false);
            return params;
        }
        finally {
            // Restores the decoder depth whether or not either string read succeeds.
            decoder.decreaseStackDepth();
        }
    }
    
    @Override
    public final void encode(final Encoder encoder) {
        final Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(AppReportingBackend_Internal$AppReportingBackendReportGoalReachedParams.DEFAULT_STRUCT_INFO);
        // Offsets, not call order, decide the layout; each pointer is non-nullable, so a null here
        // does not meet the struct's layout.
        encoderAtDataOffset.encode(8, this.name, false);
        encoderAtDataOffset.encode(16, this.data, false);
    }
}
