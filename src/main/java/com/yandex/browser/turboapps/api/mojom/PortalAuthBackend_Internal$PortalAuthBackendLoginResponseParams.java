/*
 * Holds the login reply: an optional PortalUserInfo and an optional PortalAuthError, each a
 * nullable pointer, at offsets 8 and 16 of a 24-byte struct. deserialize validates the header
 * against the single listed version, then decodes both pointers in order. encode writes them at
 * the same offsets, so the two methods share one layout and must change together.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public PortalUserInfo portalUserInfo;
    public PortalAuthError error;

    static {

        // 24 bytes is the 8-byte header plus two 8-byte pointers.
        VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams(int version) {
        super(24, version);
    }

    public static PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams deserialize(Message message) {

        Decoder decoder = MiscHelpers.createDecoder(message);

        PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams params;
        try {
            int elementsOrVersionHeaderVersion = (decoder.readAndValidateDataHeader(VERSION_ARRAY)).elementsOrVersion;
            params = new PortalAuthBackend_Internal$PortalAuthBackendLoginResponseParams(elementsOrVersionHeaderVersion);
            params.portalUserInfo = PortalUserInfo.decode(decoder.readPointer(8, true));
            // Each field may come back null on its own; this decode step does not require exactly
            // one of them to be set.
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
