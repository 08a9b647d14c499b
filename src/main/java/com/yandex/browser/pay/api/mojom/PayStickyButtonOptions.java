/*
 * Holds the options for a sticky pay button and converts them to and from the Mojo wire format.
 * encode writes a 72-byte struct whose slots after the 8-byte header are pointers at offsets 8
 * through 64, and decode reads the same offsets back. The merchant and payment-method structs go
 * through their own decode methods, while the button view options and the order total are built
 * inline here. Only the payment-method list at offset 64 is written and read as nullable; every
 * other pointer uses the non-nullable flag.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PayStickyButtonOptions extends Struct {
    /**
     * The single known version is 72 bytes at version 0: an 8-byte header plus eight 8-byte
     * pointer slots.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(72, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String[] availablePaymentMethods;
    public String env;
    public PayStickyButtonViewOptions buttonOptions;
    public PayMerchantInfo merchant;
    public OrderTotal orderTotal;
    public String paymentType;
    public PaymentMethodOptions paymentMethodOptions;
    public String sessionId;

    public PayStickyButtonOptions(int size, int elementsOrVersion) {
        super(size, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder) {
        // All offsets below are relative to the data area returned here, so offset 8 is the first
        // slot after the header.
        Encoder encoder2 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder2.encode(this.merchant, 8, false);
        encoder2.encode(this.paymentMethodOptions, 16, false);
        encoder2.encode(this.buttonOptions, 24, false);
        encoder2.encode(32, this.sessionId, false);
        encoder2.encode(40, this.env, false);
        encoder2.encode(48, this.paymentType, false);
        encoder2.encode(this.orderTotal, 56, false);
        // The nullable flag true here matches readPointer(64, true) in decode.
        if (this.availablePaymentMethods == null) {
            encoder2.encodeNullPointer(64, true);
            return;
        }
        // Elements are 8 bytes each and -1 means no fixed length is expected; for example, three
        // methods give an array of 8 + 3 * 8 = 32 bytes.
        Encoder encoderForArray = encoder2.encoderForArray(8, this.availablePaymentMethods.length, 64, -1);
        for (int i = 0; i < this.availablePaymentMethods.length; i++) {
            // Array elements start after the 8-byte array header.
            encoderForArray.encode((i * 8) + 8, this.availablePaymentMethods[i], false);
        }
    }

    public static PayStickyButtonOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth is raised for this struct and lowered in finally, so it is restored even when
        // validation throws.
        decoder.increaseStackDepth();
        try {
            // The size is fixed at 72, and the version comes from the validated header.
            PayStickyButtonOptions result = new PayStickyButtonOptions(72, decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.merchant = PayMerchantInfo.decode(decoder.readPointer(8, false));
            result.paymentMethodOptions = PaymentMethodOptions.decode(decoder.readPointer(16, false));
            // The button view options are decoded inline as a 16-byte struct with one string at
            // offset 8, the layout its encode writes.
            Decoder buttonDecoder = decoder.readPointer(24, false);
            if (buttonDecoder == null) {
                result.buttonOptions = null;
            } else {
                buttonDecoder.increaseStackDepth();
                try {
                    PayStickyButtonViewOptions buttonOptions = new PayStickyButtonViewOptions(16,
                            buttonDecoder.readAndValidateDataHeader(PayStickyButtonViewOptions.VERSION_ARRAY).elementsOrVersion);
                    buttonOptions.type = buttonDecoder.readString(8, false);
                    result.buttonOptions = buttonOptions;
                } finally {
                    buttonDecoder.decreaseStackDepth();
                }
            }
            result.sessionId = decoder.readString(32, false);
            result.env = decoder.readString(40, false);
            result.paymentType = decoder.readString(48, false);
            // The order total uses the same inline pattern as a 24-byte struct with amount at
            // offset 8 and currency at offset 16.
            Decoder totalDecoder = decoder.readPointer(56, false);
            if (totalDecoder == null) {
                result.orderTotal = null;
            } else {
                totalDecoder.increaseStackDepth();
                try {
                    OrderTotal total = new OrderTotal(24,
                            totalDecoder.readAndValidateDataHeader(OrderTotal.VERSION_ARRAY).elementsOrVersion);
                    total.amount = totalDecoder.readString(8, false);
                    total.currency = totalDecoder.readString(16, false);
                    result.orderTotal = total;
                } finally {
                    totalDecoder.decreaseStackDepth();
                }
            }
            Decoder decoder2 = decoder.readPointer(64, true);
            if (decoder2 == null) {
                result.availablePaymentMethods = null;
            } else {
                // The element count comes from the array header; -1 accepts any length and 8L is
                // the element size.
                int len = decoder2.readDataHeaderForArray(-1, 8L).elementsOrVersion;
                result.availablePaymentMethods = new String[len];
                for (int i = 0; i < len; i++) {
                    // Element i sits at 8 + i * 8, so the third string (i = 2) is read at offset
                    // 24.
                    result.availablePaymentMethods[i] =
                            decoder2.readString((i * 8) + 8, false);
                }
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }
}
