/*
 * Reads and writes a 24-byte struct holding a non-nullable Url and a non-nullable label string.
 * The Url is a nested struct reached through the pointer at offset 8 and handed to Url.decode, so
 * its depth is counted under the level raised here.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ShownPaymentEntityLogo extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url url;
    public String label;

    public static ShownPaymentEntityLogo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            ShownPaymentEntityLogo result = new ShownPaymentEntityLogo(24, elementsOrVersion);
            // Because the pointer is read as non-nullable, a missing url fails here before
            // Url.decode sees it.
            result.url = Url.decode(decoder0.readPointer(8, false));
            result.label = decoder0.readString(16, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.url, 8, false);
        encoder0.encode(16, this.label, false);
    }

    public ShownPaymentEntityLogo(int size, int version) {
        super(size, version);
    }
}
