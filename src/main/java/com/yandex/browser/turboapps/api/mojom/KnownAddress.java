/*
 * Pairs an address id and a street string with an optional structured autofill address, as a
 * 32-byte Mojo struct. decode and encode use three pointer slots at bytes 8, 16 and 24, and only
 * the last is read and written as nullable.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class KnownAddress extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public TurboAppAutofillProfileAddress address;
    public String id;
    public String streetAddress;

    public KnownAddress(int size, int version) {
        super(size, version);
    }

    public static KnownAddress decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            KnownAddress result = new KnownAddress(32, decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.id = decoder0.readString(8, false);
            result.streetAddress = decoder0.readString(16, false);
            // Only this pointer is read with the nullable flag set to true; both strings above are
            // read as non-nullable.
            result.address = TurboAppAutofillProfileAddress.decode(decoder0.readPointer(24, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(8, this.id, false);
        encoder1.encode(16, this.streetAddress, false);
        encoder1.encode(this.address, 24, true);
    }
}
