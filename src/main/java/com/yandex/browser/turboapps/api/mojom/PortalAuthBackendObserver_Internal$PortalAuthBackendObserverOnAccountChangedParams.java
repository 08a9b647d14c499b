/*
 * Carries onAccountChanged's account data on the observer side. deserialize reads a message into
 * it and encode writes it out, and both use a 16-byte layout: a header, then one pointer.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * onAccountChanged's one argument: a nullable PortalUserInfo pointer at offset 8 (null on sign-out).
 */
public final class PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public PortalUserInfo info;

    static {
        // Incoming headers are checked against this single entry.
        VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams(int version) {
        super(16, version);
    }

    public static PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams params;
        try {
            int version = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            params = new PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams(version);
            // Passing true lets a null pointer through, and whatever the pointer leads to is read
            // as a PortalUserInfo struct.
            params.info = PortalUserInfo.decode(decoder.readPointer(8, true));
        } finally {
            // This sits in finally so that the depth counter drops even when decoding throws.
            decoder.decreaseStackDepth();
        }
        return params;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Passing true lets a null info be written as a null pointer at offset 8.
        dataEncoder.encode(info, 8, true);
    }
}
