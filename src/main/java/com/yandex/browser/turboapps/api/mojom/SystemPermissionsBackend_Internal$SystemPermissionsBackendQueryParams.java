/*
 * Wire form of the arguments for a permission query: a 16-byte struct holding one int at offset 8.
 * deserialize validates the header, reads that int and rejects any value outside 0 to 4 with
 * DeserializationException. encode writes the same int at the same offset, so the two methods
 * mirror each other.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams extends Struct {
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against this
     * single entry.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int permission;

    public SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams(int i) {
        super(16, i);
    }

    public static SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams params = new SystemPermissionsBackend_Internal$SystemPermissionsBackendQueryParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            int readInt = decoder.readInt(8);
            params.permission = readInt;
            // Example: a read value of 5 or of -1 throws here, while 4 passes.
            if (readInt < 0 || readInt > 4) {
                throw new DeserializationException("Invalid enum value.");
            }
            params.permission = readInt;
            return params;
        } finally {
            // Runs on both the success and the exception path, so the decoder's stack depth is
            // restored either way.
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.permission, 8);
    }
}
