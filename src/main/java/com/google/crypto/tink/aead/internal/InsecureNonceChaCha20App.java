package com.google.crypto.tink.aead.internal;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * classId 0 selects the 96-bit-nonce ChaCha20 layout; any other value selects the 192-bit-nonce
 * XChaCha20 layout in both switches below.
 */
public final class InsecureNonceChaCha20App extends InsecureNonceChaCha20Base {
    public final int classId;

    public InsecureNonceChaCha20App(byte[] key, int byteOffset, int classId) throws InvalidKeyException {
        // The base requires a 32-byte key, which becomes the 8 key words copied into the state.
        super(key, byteOffset);
        this.classId = classId;
    }

    @Override
    public final int[] createInitialState(int[] nonce, int counter) {
        switch (this.classId) {
            case 0:
                // Nonce length is counted in 32-bit words: 3 words = 96 bits = 12 bytes, matching
                // nonceSizeInBytes.
                if (nonce.length != 3) {
                    YandexMistLib$StubMist$$ExternalSyntheticLambda0.m("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce",
                            new Object[]{Integer.valueOf(nonce.length * 32)});
                    return null;
                }
                // Layout: words 0-3 constants, 4-11 key, 12 block counter, 13-15 nonce.
                int[] state = new int[16];
                ChaCha20Util.setSigmaAndKey(state, this.key);
                state[12] = counter;
                System.arraycopy(nonce, 0, state, 13, nonce.length);
                return state;
            default:
                if (nonce.length != 6) {
                    YandexMistLib$StubMist$$ExternalSyntheticLambda0.m("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce",
                            new Object[]{Integer.valueOf(nonce.length * 32)});
                    return null;
                }
                int[] state2 = new int[16];
                int[] subkeyWords = new int[16];
                ChaCha20Util.setSigmaAndKey(subkeyWords, this.key);
                // The first four nonce words (128 bits) go where the counter and nonce normally
                // sit, to derive a per-nonce subkey.
                subkeyWords[12] = nonce[0];
                subkeyWords[13] = nonce[1];
                subkeyWords[14] = nonce[2];
                subkeyWords[15] = nonce[3];
                ChaCha20Util.shuffleState(subkeyWords);
                // After the shuffle, words 0-3 and 12-15 form the subkey; moving 12-15 into 4-7
                // lets the first 8 words be taken as one run.
                subkeyWords[4] = subkeyWords[12];
                subkeyWords[5] = subkeyWords[13];
                subkeyWords[6] = subkeyWords[14];
                subkeyWords[7] = subkeyWords[15];
                int[] subkey = Arrays.copyOf(subkeyWords, 8);
                ChaCha20Util.setSigmaAndKey(state2, subkey);
                state2[12] = counter;
                // Word 13 is fixed at zero, so only the last two nonce words (64 bits) reach the
                // block state.
                state2[13] = 0;
                state2[14] = nonce[4];
                state2[15] = nonce[5];
                return state2;
        }
    }

    @Override
    public final int nonceSizeInBytes() {
        // Must agree with createInitialState: 3 words = 12 bytes, 6 words = 24 bytes.
        switch (this.classId) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }
}
