/*
 * Empty mojo struct for the observer's tap event, header only in an 8-byte body; encode writes the
 * header and nothing more.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PayStickyButtonObserver_Internal$PayStickyButtonObserverOnTapParams extends Struct {

    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public PayStickyButtonObserver_Internal$PayStickyButtonObserverOnTapParams(int size, int version) {
        super(size, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // No fields exist, so the encoder returned here goes unused.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
