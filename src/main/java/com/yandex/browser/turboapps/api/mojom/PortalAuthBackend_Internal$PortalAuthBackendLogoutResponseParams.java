/*
 * Represents the empty logout reply as an 8-byte header-only struct. It keeps only
 * DEFAULT_STRUCT_INFO, with no VERSION_ARRAY field and no deserialize method.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PortalAuthBackend_Internal$PortalAuthBackendLogoutResponseParams extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;

    static {
        DEFAULT_STRUCT_INFO = (new DataHeader[]{new DataHeader(8, 0)})[0];
    }

    public PortalAuthBackend_Internal$PortalAuthBackendLogoutResponseParams(int encodedBaseSize, int version) {
        super(encodedBaseSize, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // Only the header is reserved, since there are no fields to write.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

}
