/*
 * Wraps the get-user-info reply, one optional PortalUserInfo, in a 16-byte struct made of the
 * header plus a nullable pointer at offset 8. deserialize validates the header version, builds the
 * instance with that version and hands the pointed-to decoder to PortalUserInfo.decode. encode
 * writes the same pointer slot.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public PortalUserInfo portalUserInfo;

    static {

        VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams(int version) {
        super(16, version);
    }

    public static PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams deserialize(Message message) {

        Decoder decoder = MiscHelpers.createDecoder(message);

        PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams params;
        // The finally step runs even when header validation or the nested decode throws, so the
        // decoder's depth count is lowered on every path.
        try {
            int elementsOrVersionHeaderVersion = (decoder.readAndValidateDataHeader(VERSION_ARRAY)).elementsOrVersion;
            params = new PortalAuthBackend_Internal$PortalAuthBackendGetUserInfoResponseParams(elementsOrVersionHeaderVersion);
            params.portalUserInfo = PortalUserInfo.decode(decoder.readPointer(8, true));
        } finally {
            decoder.decreaseStackDepth();
        }
        return params;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // true marks the pointer nullable, so a null portalUserInfo is allowed.
        dataEncoder.encode(portalUserInfo, 8, true);
    }

}
