/*
 * Reply struct for the force-update dialog call, holding one boolean in a 16-byte layout: 8 bytes
 * of header, then the flag's byte.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams extends Struct
{
    public static final DataHeader[] VERSION_ARRAY = { new DataHeader(16, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO;
    public boolean accepted;
    
    static {
        DEFAULT_STRUCT_INFO = AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams.VERSION_ARRAY[0];
    }
    
    public AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams(final int version) {
        // Size is fixed at 16 whatever the version, and the version argument is only recorded in
        // the base struct.
        super(16, version);
    }
    
    @Override
    public final void encode(final Encoder encoder) {
        // Writes accepted as bit 0 of the byte at offset 8, right after the header, so a reader
        // must use the same offset and bit to get it back.
        encoder.getEncoderAtDataOffset(AppForceUpdateUiDelegate_Internal$AppForceUpdateUiDelegateShowForceUpdateDialogResponseParams.DEFAULT_STRUCT_INFO).encode(8, 0, this.accepted);
    }
}
