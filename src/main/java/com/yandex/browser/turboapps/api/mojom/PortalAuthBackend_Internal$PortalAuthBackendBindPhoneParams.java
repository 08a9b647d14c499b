/*
 * Carries the arguments of the bind-phone request as a 24-byte mojo struct. The layout is an
 * 8-byte header, a nullable string pointer at offset 8, and a boolean stored as bit 0 of the byte
 * at offset 16. The proxy fills the fields, and serialization then calls encode. deserialize reads
 * the same offsets back, so the two methods must change together.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public String phoneNumber;
    public boolean disablePhoneEditing;

    static {

        // 24 bytes is the 8-byte header, plus 8 for the string pointer, plus 8 holding the boolean
        // byte padded to an 8-byte boundary.
        VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams(int version) {
        super(24, version);
    }

    public static PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams deserialize(Message message) {

        Decoder decoder = MiscHelpers.createDecoder(message);

        PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams params;
        try {
            int elementsOrVersionHeaderVersion = (decoder.readAndValidateDataHeader(VERSION_ARRAY)).elementsOrVersion;
            params = new PortalAuthBackend_Internal$PortalAuthBackendBindPhoneParams(elementsOrVersionHeaderVersion);
            params.phoneNumber = decoder.readString(8, true);
            // Offset 16 and bit 0 must match the boolean write in encode below.
            params.disablePhoneEditing = decoder.readBoolean(16, 0);
        } finally {
            decoder.decreaseStackDepth();
        }
        return params;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(8, phoneNumber, true);

        dataEncoder.encode(16, 0, disablePhoneEditing);
    }

}
