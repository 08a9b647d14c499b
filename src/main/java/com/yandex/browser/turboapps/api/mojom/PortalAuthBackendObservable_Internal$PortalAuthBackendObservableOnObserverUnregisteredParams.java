/*
 * Message body of onObserverUnregistered, which has no fields; the proxy always builds it at
 * version 0.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * onObserverUnregistered takes no argument: header only, 8 bytes, version 0.
 */
public final class PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverUnregisteredParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;

    static {
        VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    public PortalAuthBackendObservable_Internal$PortalAuthBackendObservableOnObserverUnregisteredParams(int version) {
        super(8, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // Only the header is written, so the returned encoder goes unused because no data follows
        // it.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
