package com.google.crypto.tink.aead.internal;

import com.yandex.passport.sloth.SlothMetricaEvent;
import com.yandex.xplat.xflags.Flag;

public final class InsecureNonceChaCha20Poly1305App extends Flag {
    public final int classId;

    public InsecureNonceChaCha20Poly1305App(byte[] key, int classId) {
        super(key);
        this.classId = classId;
    }

    @Override
    public final SlothMetricaEvent newChaCha20Instance(int byteOffset, byte[] key) {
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
