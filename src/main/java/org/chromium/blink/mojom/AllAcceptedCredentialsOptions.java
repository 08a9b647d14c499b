/*
 * Mojo struct that carries a user id and a list of credential ids, each a byte array; decode and
 * encode map these fields to and from the wire layout. The 24-byte body holds an 8-byte header,
 * the userId pointer at offset 8, and at offset 16 the pointer to the array of id pointers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AllAcceptedCredentialsOptions extends Struct {
    public static final DataHeader[] VERSION_ARRAY;
    public static final DataHeader DEFAULT_STRUCT_INFO;
    public byte[][] allAcceptedCredentialsIds;
    public byte[] userId;

    static {
        DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
        VERSION_ARRAY = dataHeaderArr;
        DEFAULT_STRUCT_INFO = dataHeaderArr[0];
    }

    public AllAcceptedCredentialsOptions(int size, int version) {
        super(size, version);
    }

    public static AllAcceptedCredentialsOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised for the nested reads and lowered in finally, even when validation
        // throws.
        decoder.increaseStackDepth();
        try {
            AllAcceptedCredentialsOptions allAcceptedCredentialsOptions = new AllAcceptedCredentialsOptions(24, decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            allAcceptedCredentialsOptions.userId = decoder.readBytes(8, 0, -1);
            // false marks the outer array pointer as non-nullable, so it must be present.
            Decoder arrayDecoder = decoder.readPointer(16, false);
            int count = arrayDecoder.readDataHeaderForArray(-1, 8L).elementsOrVersion;
            allAcceptedCredentialsOptions.allAcceptedCredentialsIds = new byte[count][];
            for (int index = 0; index < count; index++) {
                // Element slots are 8-byte pointers that follow the array's 8-byte header, so
                // index 0 reads offset 8 and index 2 reads offset 24.
                allAcceptedCredentialsOptions.allAcceptedCredentialsIds[index] = arrayDecoder.readBytes((index * 8) + 8, 0, -1);
            }
            return allAcceptedCredentialsOptions;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderAtDataOffset.encode(8, 0, -1, this.userId);
        byte[][] credentialIds = this.allAcceptedCredentialsIds;
        if (credentialIds == null) {
            // A null list is written as a null pointer at offset 16, and no array is emitted.
            encoderAtDataOffset.encodeNullPointer(16, false);
            return;
        }
        // Allocates credentialIds.length 8-byte slots and links them from offset 16. Each id is
        // then written at the same (i*8)+8 offsets that decode reads.
        Encoder encoderForArray = encoderAtDataOffset.encoderForArray(8, credentialIds.length, 16, -1);
        int i = 0;
        while (true) {
            byte[][] currentIds = this.allAcceptedCredentialsIds;
            if (i < currentIds.length) {
                encoderForArray.encode((i * 8) + 8, 0, -1, currentIds[i]);
                i++;
            } else {
                return;
            }
        }
    }
}
