/*
 * Mojo struct for the unmount reply, laid out like the mount reply: a 16-byte body with one
 * nullable PayStickyButtonError pointer at offset 8. deserialize and encode agree on that offset
 * and on nullability.
 */
package com.yandex.browser.pay.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public PayStickyButtonError error;

    public PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams(int version) {
        super(16, version);
    }

    public static PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            // The version from the validated header is stored on the new struct; a header that
            // does not match VERSION_ARRAY fails before any field is read.
            PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams params = new PayStickyButtonBackend_Internal$PayStickyButtonBackendUnmountResponseParams(elementsOrVersion);
            // A null pointer decodes to a null error; an error whose code is outside 0 to 4 throws
            // from PayStickyButtonError.decode.
            params.error = PayStickyButtonError.decode(decoder.readPointer(8, true));
            return params;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.error, 8, true);
    }
}
