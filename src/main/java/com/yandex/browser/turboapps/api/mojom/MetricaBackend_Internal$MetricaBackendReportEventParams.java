/*
 * Request payload for MetricaBackend.reportEvent: an event name and an attributes string, laid out
 * as a 24-byte Mojo struct. deserialize reads it straight from a Message, and encode writes the
 * same two pointer slots.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class MetricaBackend_Internal$MetricaBackendReportEventParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String attributesJson;
    public String eventName;

    public MetricaBackend_Internal$MetricaBackendReportEventParams(int version) {
        super(24, version);
    }

    public static MetricaBackend_Internal$MetricaBackendReportEventParams deserialize(Message message) {
        Decoder decoder = new Decoder(message);
        decoder.increaseStackDepth();
        try {
            // The header check accepts only the single listed entry, size 24 and version 0.
            MetricaBackend_Internal$MetricaBackendReportEventParams result = new MetricaBackend_Internal$MetricaBackendReportEventParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.eventName = decoder.readString(8, false);
            // eventName is required, while attributesJson at byte 16 is read as nullable, matching
            // the true flag in encode.
            result.attributesJson = decoder.readString(16, true);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, this.eventName, false);
        encoder1.encode(16, this.attributesJson, true);
    }
}
