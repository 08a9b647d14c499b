/*
 * Wire form of a permission request reply. It has the same 16-byte layout as the query reply, with
 * a single int status at offset 8 limited to the range 0 to 2. deserialize enforces that range and
 * throws DeserializationException outside it. encode writes status unchecked at offset 8.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams extends Struct {
    /**
     * Single accepted version, 0, with a size of 16 bytes. Headers that fail validation against
     * this list are rejected before any field is read.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int status;

    public SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams(int i) {
        super(16, i);
    }

    public static SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams params = new SystemPermissionsBackend_Internal$SystemPermissionsBackendRequestResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            int readInt = decoder.readInt(8);
            params.status = readInt;
            // Example: a status of 2 is kept, while 3 throws.
            if (readInt < 0 || readInt > 2) {
                throw new DeserializationException("Invalid enum value.");
            }
            params.status = readInt;
            return params;
        } finally {
            // Always executed, so a throw from the header check or the range check still restores
            // the decoder's depth count.
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.status, 8);
    }
}
