/*
 * Mojo struct holding the mount call's arguments in a 32-byte body: required options at offset 8,
 * an optional frame host at 16 and a required observer interface at 24. deserialize reads a
 * message through a decoder from MiscHelpers. encode writes the same fields at the same offsets
 * and passes the observer through OBSERVER_MANAGER.
 */
package com.yandex.browser.pay.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String frameHost;
    public PayStickyButtonObserver_Internal$Proxy observer;
    public PayStickyButtonOptions options;

    public PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams(int version) {
        super(32, version);
    }

    public static PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            // The header must match VERSION_ARRAY, and the version it carries is kept on the new
            // struct.
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams params = new PayStickyButtonBackend_Internal$PayStickyButtonBackendMountParams(elementsOrVersion);
            params.options = PayStickyButtonOptions.decode(decoder.readPointer(8, false));
            params.frameHost = decoder.readString(16, true);
            // The observer is read as a non-nullable service interface through OBSERVER_MANAGER,
            // and the cast relies on that manager producing this proxy type.
            params.observer = (PayStickyButtonObserver_Internal$Proxy) decoder.readServiceInterface(24, false, PayStickyButtonBackend_Internal.OBSERVER_MANAGER);
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Offsets and nullability here must stay identical to deserialize, or a round trip would
        // misread fields.
        encoderAtDataOffset.encode(this.options, 8, false);
        encoderAtDataOffset.encode(16, this.frameHost, true);
        encoderAtDataOffset.encode(this.observer, 24, false, PayStickyButtonBackend_Internal.OBSERVER_MANAGER);
    }
}
