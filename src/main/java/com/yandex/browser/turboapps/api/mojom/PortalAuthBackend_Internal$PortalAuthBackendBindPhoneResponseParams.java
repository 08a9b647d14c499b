/*
 * Holds the bind-phone reply, a success flag and an optional PortalAuthError, as a 24-byte mojo
 * struct. deserialize validates the header against VERSION_ARRAY and reads the boolean from bit 0
 * of offset 8. It then follows the nullable pointer at offset 16 into PortalAuthError.decode, and
 * encode writes the same two slots.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public boolean isSuccess;
    public PortalAuthError error;

    static {

        // The boolean comes first here, so its byte at offset 8 is padded to 16 before the
        // pointer, giving 8 + 8 + 8 = 24.
        VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams(int version) {
        super(24, version);
    }

    public static PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams deserialize(Message message) {

        Decoder decoder = MiscHelpers.createDecoder(message);

        PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams params;
        try {
            int elementsOrVersionHeaderVersion = (decoder.readAndValidateDataHeader(VERSION_ARRAY)).elementsOrVersion;
            params = new PortalAuthBackend_Internal$PortalAuthBackendBindPhoneResponseParams(elementsOrVersionHeaderVersion);
            params.isSuccess = decoder.readBoolean(8, 0);
            // A null pointer yields a null decoder, which PortalAuthError.decode turns into a null
            // error.
            params.error = PortalAuthError.decode(decoder.readPointer(16, true));
        } finally {
            decoder.decreaseStackDepth();
        }
        return params;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(8, 0, isSuccess);

        dataEncoder.encode(error, 16, true);
    }

}
