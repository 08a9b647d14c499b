package com.google.crypto.tink.aead.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class InsecureNonceChaCha20Poly1305App extends InsecureNonceChaCha20Poly1305Base {
    public final int classId;

    public InsecureNonceChaCha20Poly1305App(byte[] key, int classId) throws GeneralSecurityException {
        super(key);
        this.classId = classId;
    }

    @Override
    public final InsecureNonceChaCha20Base newChaCha20Instance(byte[] key, int byteOffset) throws InvalidKeyException {
        // classId 0 builds the 96-bit-nonce cipher; any other value builds the 192-bit-nonce one,
        // so callers must keep these codes in step.
        switch (this.classId) {
            case 0:
                return new InsecureNonceChaCha20App(key, byteOffset, 0);
            default:
                return new InsecureNonceChaCha20App(key, byteOffset, 1);
        }
    }
}
