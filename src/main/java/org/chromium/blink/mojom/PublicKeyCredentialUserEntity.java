/*
 * Reads and writes a user identity as a 32-byte struct. It holds a non-nullable byte id at offset
 * 8 and non-nullable name and display-name strings at 16 and 24. decode and encode use identical
 * offsets and flags, so a change to one must be made in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PublicKeyCredentialUserEntity extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public byte[] id;
    public String name;
    public String displayName;

    public static PublicKeyCredentialUserEntity decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            PublicKeyCredentialUserEntity result = new PublicKeyCredentialUserEntity(32, elementsOrVersion);
            // The -1 length argument accepts an id of any length, including empty, while flag 0
            // makes a null pointer a decode error.
            result.id = decoder0.readBytes(8, 0, -1);
            result.name = decoder0.readString(16, false);
            result.displayName = decoder0.readString(24, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(8, 0, -1, this.id);
        encoder0.encode(16, this.name, false);
        encoder0.encode(24, this.displayName, false);
    }

    public PublicKeyCredentialUserEntity(int size, int version) {
        super(size, version);
    }
}
