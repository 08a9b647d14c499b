/*
 * Holds the reply to login-with-new-account in the same shape as the plain login reply: an
 * optional PortalUserInfo at offset 8 and an optional PortalAuthError at offset 16 in a 24-byte
 * struct. deserialize checks the header, creates the instance with the decoded version, and passes
 * each pointer's sub-decoder to the matching decode method. encode writes both pointers back at
 * those offsets.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public PortalUserInfo portalUserInfo;
    public PortalAuthError error;

    static {

        VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams(int version) {
        super(24, version);
    }

    public static PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams deserialize(Message message) {

        Decoder decoder = MiscHelpers.createDecoder(message);

        PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams params;
        try {
            // The header is checked against VERSION_ARRAY, whose only entry is version 0 with size
            // 24, and the version it reports becomes the struct's version.
            int elementsOrVersionHeaderVersion = (decoder.readAndValidateDataHeader(VERSION_ARRAY)).elementsOrVersion;
            params = new PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountResponseParams(elementsOrVersionHeaderVersion);
            params.portalUserInfo = PortalUserInfo.decode(decoder.readPointer(8, true));
            params.error = PortalAuthError.decode(decoder.readPointer(16, true));
        } finally {
            decoder.decreaseStackDepth();
        }
        return params;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(portalUserInfo, 8, true);

        dataEncoder.encode(error, 16, true);
    }

}
