/*
 * Empty request struct for the failed-dialog call. Its 8-byte header is the whole encoding, so
 * encode writes nothing past the header.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogParams extends Struct
{
    public static final DataHeader[] VERSION_ARRAY = { new DataHeader(8, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO = AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogParams.VERSION_ARRAY[0];
    
    @Override
    public final void encode(final Encoder encoder) {
        encoder.getEncoderAtDataOffset(AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogParams.DEFAULT_STRUCT_INFO);
    }
    
    /**
     * Callers pass the size themselves, and the proxy passes 8 and 0. Any other size would
     * disagree with the 8-byte header that encode writes.
     */
    public AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateFailedDialogParams(final int size, final int version) {
        super(size, version);
    }
}
