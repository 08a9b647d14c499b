/*
 * Carries the allowed auth methods and card networks as two string arrays in a 24-byte Mojo
 * struct, at pointer offsets 8 and 16. encode writes each array element by element, or a null
 * pointer when the field is null. decode reads both arrays back in the same order and layout. Both
 * pointers use the non-nullable flag in each direction.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PaymentMethodOptions extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String[] allowedAuthMethods;
    public String[] allowedCardNetworks;

    public PaymentMethodOptions(int size, int elementsOrVersion) {
        super(size, elementsOrVersion);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder2 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (this.allowedAuthMethods != null) {
            // This writes an array of 8-byte string pointers into slot 8; for example, two methods
            // take 8 + 2 * 8 = 24 bytes.
            Encoder encoderForArray = encoder2.encoderForArray(8, this.allowedAuthMethods.length, 8, -1);
            for (int i = 0; i < this.allowedAuthMethods.length; i++) {
                // Array elements start after the 8-byte array header.
                encoderForArray.encode((i * 8) + 8, this.allowedAuthMethods[i], false);
            }
        } else {
            encoder2.encodeNullPointer(8, false);
        }
        // Returning early is enough here because this is the last field in the struct.
        if (this.allowedCardNetworks == null) {
            encoder2.encodeNullPointer(16, false);
            return;
        }
        Encoder encoderForArray2 = encoder2.encoderForArray(8, this.allowedCardNetworks.length, 16, -1);
        for (int i = 0; i < this.allowedCardNetworks.length; i++) {
            encoderForArray2.encode((i * 8) + 8, this.allowedCardNetworks[i], false);
        }
    }

    public static PaymentMethodOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            PaymentMethodOptions result = new PaymentMethodOptions(24, decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            Decoder decoder2 = decoder.readPointer(8, false);
            // The length is taken from the array header; -1 accepts any count and 8L is the size
            // of each string pointer.
            int len = decoder2.readDataHeaderForArray(-1, 8L).elementsOrVersion;
            result.allowedAuthMethods = new String[len];
            for (int i = 0; i < len; i++) {
                // Strings are read at 8 + i * 8, the same offsets encode used, so the first is at
                // 8 and the second at 16.
                result.allowedAuthMethods[i] = decoder2.readString((i * 8) + 8, false);
            }
            Decoder decoder3 = decoder.readPointer(16, false);
            // The second array follows the same header-then-elements layout, starting from the
            // pointer in slot 16.
            int len2 = decoder3.readDataHeaderForArray(-1, 8L).elementsOrVersion;
            result.allowedCardNetworks = new String[len2];
            for (int i = 0; i < len2; i++) {
                result.allowedCardNetworks[i] =
                        decoder3.readString((i * 8) + 8, false);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }
}
