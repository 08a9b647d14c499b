/*
 * Carries the login-with-new-account request: a required callerTld and optional uid and loginHint
 * strings. They are stored as three pointers at offsets 8, 16 and 24 after the 8-byte header, 32
 * bytes in all. The proxy fills the fields before serialization calls encode. deserialize reads
 * them back from the same offsets with the same nullability.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public String callerTld;
    public String uid;
    public String loginHint;

    static {

        VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams(int version) {
        super(32, version);
    }

    public static PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams deserialize(Message message) {

        Decoder decoder = MiscHelpers.createDecoder(message);

        PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams params;
        try {
            int elementsOrVersionHeaderVersion = (decoder.readAndValidateDataHeader(VERSION_ARRAY)).elementsOrVersion;
            params = new PortalAuthBackend_Internal$PortalAuthBackendLoginWithNewAccountParams(elementsOrVersionHeaderVersion);
            // false here rejects a null pointer for callerTld, while the two reads below accept
            // null.
            params.callerTld = decoder.readString(8, false);
            params.uid = decoder.readString(16, true);
            params.loginHint = decoder.readString(24, true);
        } finally {
            decoder.decreaseStackDepth();
        }
        return params;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The nullability flags here must mirror the reads in deserialize, or data written by one
        // side will fail validation on the other.
        dataEncoder.encode(8, callerTld, false);

        dataEncoder.encode(16, uid, true);

        dataEncoder.encode(24, loginHint, true);
    }

}
