/*
 * Empty reply struct for the succeeded-dialog call, encoded as a bare 8-byte header.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateSucceededDialogResponseParams extends Struct
{
    public static final DataHeader DEFAULT_STRUCT_INFO;
    
    static {
        // Builds a one-element header array inline and keeps only its entry, so this class exposes
        // no VERSION_ARRAY field.
        DEFAULT_STRUCT_INFO = new DataHeader[] { new DataHeader(8, 0) }[0];
    }
    
    @Override
    public final void encode(final Encoder encoder) {
        encoder.getEncoderAtDataOffset(AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateSucceededDialogResponseParams.DEFAULT_STRUCT_INFO);
    }
    
    public AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateSucceededDialogResponseParams(final int size, final int version) {
        super(size, version);
    }
}
