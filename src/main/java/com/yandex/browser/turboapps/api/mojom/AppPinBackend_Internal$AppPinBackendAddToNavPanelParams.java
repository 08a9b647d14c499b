/*
 * Empty request struct for addToNavPanel. The proxy creates it with size 8 and version 0, and
 * encoding writes only that header.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AppPinBackend_Internal$AppPinBackendAddToNavPanelParams extends Struct
{
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;
    
    static {
        VERSION_ARRAY = new DataHeader[] { new DataHeader(8, 0) };
        // Assigned after VERSION_ARRAY inside the same static block, since it reads the array's
        // first entry.
        DEFAULT_STRUCT_INFO = AppPinBackend_Internal$AppPinBackendAddToNavPanelParams.VERSION_ARRAY[0];
    }
    
    @Override
    public final void encode(final Encoder encoder) {
        encoder.getEncoderAtDataOffset(AppPinBackend_Internal$AppPinBackendAddToNavPanelParams.DEFAULT_STRUCT_INFO);
    }
    
    /**
     * Takes size and version from the caller; the proxy passes 8 and 0 to match the header encode
     * writes.
     */
    public AppPinBackend_Internal$AppPinBackendAddToNavPanelParams(final int size, final int version) {
        super(size, version);
    }
}
