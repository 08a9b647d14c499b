/*
 * Wire form of the button view options: a 16-byte struct whose only slot, at offset 8, is the
 * non-nullable type string; PayStickyButtonOptions.decode reads it back inline.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PayStickyButtonViewOptions extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String type;

    public PayStickyButtonViewOptions(int size, int elementsOrVersion) {
        super(size, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(8, this.type, false);
    }
}
