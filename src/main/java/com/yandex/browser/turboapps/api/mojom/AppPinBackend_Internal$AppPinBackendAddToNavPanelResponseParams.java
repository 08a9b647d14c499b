/*
 * Reply struct for addToNavPanel, carrying an optional AddToNavPanelError pointer at offset 8 of a
 * 16-byte layout. deserialize checks the message header against VERSION_ARRAY and builds the
 * struct with the version found there. It then decodes the error, always restoring the decoder's
 * depth. encode writes the error back to the same nullable slot.
 */
package com.yandex.browser.turboapps.api.mojom;

import com.yandex.browser.perf.MiscHelpers;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams extends Struct
{
    public static final DataHeader[] VERSION_ARRAY = { new DataHeader(16, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO = AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams.VERSION_ARRAY[0];
    /**
     * Null is allowed on both paths, because it is read and written as a nullable pointer.
     */
    public AddToNavPanelError error;
    
    /**
     * Records the version from the decoded header, while the size stays at the 16 bytes this
     * version lays out.
     */
    public AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams(final int version) {
        super(16, version);
    }
    
    public static AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams deserialize(final Message message) {
        final Decoder decoder = MiscHelpers.createDecoder(message);
        try {
            // The header is validated before any field is read, and elementsOrVersion supplies the
            // version carried in the message.
            final AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams params = new AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams(decoder.readAndValidateDataHeader(AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams.VERSION_ARRAY).elementsOrVersion);
            // Reads the pointer at offset 8 as nullable (true), so an absent error is not rejected
            // at this step.
            params.error = AddToNavPanelError.decode(decoder.readPointer(8, true));
            return params;
        }
        finally {
            // Runs even when decoding throws, undoing the depth increase from reading the header
            // so that later decoding sees a balanced depth.
            decoder.decreaseStackDepth();
        }
    }
    
    @Override
    public final void encode(final Encoder encoder) {
        // Offset 8 and nullable true mirror the read in deserialize; changing one without the
        // other breaks round-tripping.
        encoder.getEncoderAtDataOffset(AppPinBackend_Internal$AppPinBackendAddToNavPanelResponseParams.DEFAULT_STRUCT_INFO).encode(this.error, 8, true);
    }
}
