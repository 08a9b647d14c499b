/*
 * Carries a DOM exception's name and message as a Mojo struct. Its decode and encode methods
 * mirror one 24-byte layout, with the name pointer at offset 8 and the message pointer at offset
 * 16.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class WebAuthnDomExceptionDetails extends Struct {

    public static final DataHeader DEFAULT_STRUCT_INFO;
    public static final DataHeader[] VERSION_ARRAY;
    public String message;
    public String name;

    static {
        DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
        VERSION_ARRAY = dataHeaderArr;
        DEFAULT_STRUCT_INFO = dataHeaderArr[0];
    }

    /**
     * Returns null for a null decoder. Otherwise it checks the header against VERSION_ARRAY, then
     * reads both strings with the nullable flag false.
     */
    public static WebAuthnDomExceptionDetails decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth goes up for this nested read, and the finally block lowers it again even when
        // validation or a read throws.
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            WebAuthnDomExceptionDetails webAuthnDomExceptionDetails = new WebAuthnDomExceptionDetails(24, elementsOrVersion);
            webAuthnDomExceptionDetails.name = decoder.readString(8, false);
            webAuthnDomExceptionDetails.message = decoder.readString(16, false);
            return webAuthnDomExceptionDetails;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, this.name, false);
        encoderAtDataOffset.encode(16, this.message, false);
    }

    public WebAuthnDomExceptionDetails(int i, int i2) {
        super(i, i2);
    }
}
