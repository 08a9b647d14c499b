/*
 * Mojo struct describing a merchant by id, optional name and optional URL. Its decode and encode
 * use the same offsets 8, 16 and 24 within a 32-byte body.
 */
package com.yandex.browser.pay.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class PayMerchantInfo extends Struct {

    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String id;
    public String name;
    public Url url;

    public PayMerchantInfo(int size, int version) {
        super(size, version);
    }

    public static PayMerchantInfo decode(Decoder decoder) {
        // A null decoder yields null, which is how an absent nullable pointer comes through.
        if (decoder == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, so a thrown validation error
        // still restores it.
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PayMerchantInfo payMerchantInfo = new PayMerchantInfo(32, elementsOrVersion);
            // Only the id is required; name and url may be null, matching the nullable flags in
            // encode.
            payMerchantInfo.id = decoder.readString(8, false);
            payMerchantInfo.name = decoder.readString(16, true);
            payMerchantInfo.url = Url.decode(decoder.readPointer(24, true));
            return payMerchantInfo;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, id, false);
        encoderAtDataOffset.encode(16, name, true);
        encoderAtDataOffset.encode(url, 24, true);
    }
}
