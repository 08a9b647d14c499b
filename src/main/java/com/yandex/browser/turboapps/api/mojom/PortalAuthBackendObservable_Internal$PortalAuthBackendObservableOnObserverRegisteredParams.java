/*
 * Carries onObserverRegistered's one argument across the mojo pipe. The proxy builds it at version
 * 0 and sends it with encode; the receiving side rebuilds it with deserialize. Both directions use
 * the same 16-byte layout: an 8-byte header, then the interface slot.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * onObserverRegistered's one argument: the observer's interface at offset 8.
 */
public final class PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public PortalAuthBackendObserver_Internal$Proxy observer;

    static {
        // The array has one known layout, 16 bytes at version 0, and readAndValidateDataHeader
        // checks each incoming header against it.
        VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams(int version) {
        super(16, version);
    }

    public static PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams deserialize(Message message) {
        Decoder decoder = MiscHelpers.createDecoder(message);
        PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams params;
        try {
            int version = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            params = new PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverRegisteredParams(version);
            // The false argument means the slot may not be null, and the cast gives back the proxy
            // type the field holds.
            params.observer = (PortalAuthBackendObserver_Internal$Proxy) decoder.readServiceInterface(8, false, AppBackend_Internal.MANAGER$8);
        } finally {
            // This sits in finally so that the decoder's nesting depth is unwound even when
            // reading throws.
            decoder.decreaseStackDepth();
        }
        return params;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        dataEncoder.encode(observer, 8, false, AppBackend_Internal.MANAGER$8);
    }
}
