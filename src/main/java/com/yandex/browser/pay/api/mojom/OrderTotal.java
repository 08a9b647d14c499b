/*
 * Mojo struct carrying an order amount and currency as strings; it has encode only.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class OrderTotal extends Struct {

    /**
     * The 24-byte version 0 layout is an 8-byte header plus two 8-byte string pointers at offsets
     * 8 and 16.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String amount;
    public String currency;

    public OrderTotal(int size, int version) {
        super(size, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Both strings are encoded as non-nullable.
        encoderAtDataOffset.encode(8, amount, false);
        encoderAtDataOffset.encode(16, currency, false);
    }
}
