/*
 * Describes a failed gallery call with an enum error code and a text message. It is a 24-byte
 * struct with a 4-byte code at offset 8 and a string pointer at 16. decode checks the code against
 * the enum range before accepting the struct.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GalleryError extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int errorCode;
    public String errorInfo;

    public GalleryError(int version) {
        super(24, version);
    }

    public static GalleryError decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            GalleryError result = new GalleryError(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.errorCode = decoder0.readInt(8);
            // Valid codes are 0 through 6. A message carrying 7 or -1 fails with a
            // DeserializationException, and the finally block still restores the stack depth.
            if (result.errorCode < 0 || result.errorCode > 6) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.errorCode = result.errorCode;
            // errorInfo is non-nullable, so a null string pointer also fails decoding.
            result.errorInfo = decoder0.readString(16, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.errorCode, 8);
        encoder1.encode(16, this.errorInfo, false);
    }
}
