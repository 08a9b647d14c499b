/*
 * Mojo struct with credential-request options: a mediation enum, an optional public-key request
 * and a password flag, all in a 24-byte version-0 block. decode reads each field from a fixed byte
 * offset and rejects a mediation value out of range. encode writes the same offsets, so the two
 * methods must change together.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GetCredentialOptions extends Struct {
public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
public int mediation;
public PublicKeyCredentialRequestOptions publicKey;
public boolean password = false;
public GetCredentialOptions(int i) {
    super(24, i);
}
/**
 * Returns null for a null decoder. Otherwise the stack depth is raised before reading and lowered
 * again in finally, even when validation throws.
 */
public static GetCredentialOptions decode(Decoder decoder) {
    if (decoder == null) {
        return null;
    }
    decoder.increaseStackDepth();
    try {
        GetCredentialOptions getCredentialOptions = new GetCredentialOptions(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        int readInt = decoder.readInt(8);
        getCredentialOptions.mediation = readInt;
        // Only 0, 1 and 2 pass. For example, 3 throws DeserializationException, even though the
        // field has already been assigned.
        if (readInt < 0 || readInt > 2) {
            throw new DeserializationException("Invalid enum value.");
        }
        getCredentialOptions.mediation = readInt;
        // Bit 0 of the byte at offset 12 shares an 8-byte word with mediation's four bytes at
        // offset 8.
        getCredentialOptions.password = decoder.readBoolean(12, 0);
        // The pointer is nullable, so publicKey may decode to null.
        getCredentialOptions.publicKey = PublicKeyCredentialRequestOptions.decode(decoder.readPointer(16, true));
        return getCredentialOptions;
    } finally {
        decoder.decreaseStackDepth();
    }
}
@Override
public final void encode(Encoder encoder) {
    Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoderAtDataOffset.encode(this.mediation, 8);
    encoderAtDataOffset.encode(12, 0, this.password);
    encoderAtDataOffset.encode(this.publicKey, 16, true);
}
}
