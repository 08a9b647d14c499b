/*
 * Computes an MD5-style 16-byte digest incrementally. Bytes arrive through either update method
 * and are gathered little-endian into 32-bit words, with mWordBuffer holding a partial word. Words
 * fill the 16-entry mBuffer, and the sixteenth word triggers processBlock, which runs four rounds
 * of sixteen steps and adds the result into H1..H4. doFinal pads the input, appends the 64-bit bit
 * count, writes H1..H4 out as 16 bytes and calls reset, so one instance can hash several messages
 * in turn.
 */
package com.yandex.browser.perf;

public final class MD5 {
    public final int[] mBuffer = new int[16];
    public final byte[] mWordBuffer = new byte[4];

    /**
     * Number of bytes, 0..3, waiting in mWordBuffer.
     */
    public int mWordOffset;
    /**
     * Next free slot in mBuffer, 0..15; reaching 16 runs processBlock, which sets it back to 0.
     */
    public int mBufferOffset;

    /**
     * Bitwise choice: each set bit of b takes the matching bit of c, and each clear bit takes it
     * from d.
     */
    public static int F(int b, int c, int d) {
        return ((b & c) | (~b & d));
    }

    /**
     * Bitwise choice keyed on d: a set bit takes b's bit, and a clear bit takes c's bit.
     */
    public static int G(int b, int c, int d) {
        return ((b & d) | (c & ~d));
    }

    /**
     * Writes word low byte first, so 0x04030201 becomes bytes 1, 2, 3, 4 from array_index on;
     * array needs four bytes from there.
     */
    public static void unpackWord(int word, int array_index, byte[] array) {
        array[array_index+0] = (byte)word         ;
        array[array_index+1] = (byte)(word >>>  8);
        array[array_index+2] = (byte)(word >>> 16);
        array[array_index+3] = (byte)(word >>> 24);
    }

    /**
     * Mixes the sixteen words in mBuffer into local copies of H1..H4 and adds them back, so the
     * state carries from block to block. The buffer is then zeroed, which lets doFinal leave
     * unwritten padding words as zero.
     */
    public final void processBlock() {
        int a = H1;
        int b = H2;
        int c = H3;
        int d = H4;

        int[] X = mBuffer;

        // Round 1
        a = MiscHelpers.step(F(b, c, d) + a, X[ 0],  -680876936,  7, b);
        // Each step adds the previous register and function value, one message word and a
        // constant, rotates left and adds the next register. Round 1 reads words 0..15 in order;
        // rounds 2, 3 and 4 start at 1, 5 and 0 and step by 5, 3 and 7 modulo 16.
        d = MiscHelpers.step(F(a, b, c) + d, X[ 1],  -389564586, 12, a);
        c = MiscHelpers.step(F(d, a, b) + c, X[ 2],   606105819, 17, d);
        b = MiscHelpers.step(F(c, d, a) + b, X[ 3], -1044525330, 22, c);
        a = MiscHelpers.step(F(b, c, d) + a, X[ 4],  -176418897,  7, b);
        d = MiscHelpers.step(F(a, b, c) + d, X[ 5],  1200080426, 12, a);
        c = MiscHelpers.step(F(d, a, b) + c, X[ 6], -1473231341, 17, d);
        b = MiscHelpers.step(F(c, d, a) + b, X[ 7],   -45705983, 22, c);
        a = MiscHelpers.step(F(b, c, d) + a, X[ 8],  1770035416,  7, b);
        d = MiscHelpers.step(F(a, b, c) + d, X[ 9], -1958414417, 12, a);
        c = MiscHelpers.step(F(d, a, b) + c, X[10],      -42063, 17, d);
        b = MiscHelpers.step(F(c, d, a) + b, X[11], -1990404162, 22, c);
        a = MiscHelpers.step(F(b, c, d) + a, X[12],  1804603682,  7, b);
        d = MiscHelpers.step(F(a, b, c) + d, X[13],   -40341101, 12, a);
        c = MiscHelpers.step(F(d, a, b) + c, X[14], -1502002290, 17, d);
        b = MiscHelpers.step(F(c, d, a) + b, X[15],  1236535329, 22, c);

        // Round 2
        a = MiscHelpers.step(G(b, c, d) + a, X[ 1],  -165796510,  5, b);
        d = MiscHelpers.step(G(a, b, c) + d, X[ 6], -1069501632,  9, a);
        c = MiscHelpers.step(G(d, a, b) + c, X[11],   643717713, 14, d);
        b = MiscHelpers.step(G(c, d, a) + b, X[ 0],  -373897302, 20, c);
        a = MiscHelpers.step(G(b, c, d) + a, X[ 5],  -701558691,  5, b);
        d = MiscHelpers.step(G(a, b, c) + d, X[10],    38016083,  9, a);
        c = MiscHelpers.step(G(d, a, b) + c, X[15],  -660478335, 14, d);
        b = MiscHelpers.step(G(c, d, a) + b, X[ 4],  -405537848, 20, c);
        a = MiscHelpers.step(G(b, c, d) + a, X[ 9],   568446438,  5, b);
        d = MiscHelpers.step(G(a, b, c) + d, X[14], -1019803690,  9, a);
        c = MiscHelpers.step(G(d, a, b) + c, X[ 3],  -187363961, 14, d);
        b = MiscHelpers.step(G(c, d, a) + b, X[ 8],  1163531501, 20, c);
        a = MiscHelpers.step(G(b, c, d) + a, X[13], -1444681467,  5, b);
        d = MiscHelpers.step(G(a, b, c) + d, X[ 2],   -51403784,  9, a);
        c = MiscHelpers.step(G(d, a, b) + c, X[ 7],  1735328473, 14, d);
        b = MiscHelpers.step(G(c, d, a) + b, X[12], -1926607734, 20, c);

        // Round 3
        a = MiscHelpers.step(a + (b ^ c ^ d), X[ 5],     -378558,  4, b);
        d = MiscHelpers.step(d + (a ^ b ^ c), X[ 8], -2022574463, 11, a);
        c = MiscHelpers.step(c + (d ^ a ^ b), X[11],  1839030562, 16, d);
        b = MiscHelpers.step(b + (c ^ d ^ a), X[14],   -35309556, 23, c);
        a = MiscHelpers.step(a + (b ^ c ^ d), X[ 1], -1530992060,  4, b);
        d = MiscHelpers.step(d + (a ^ b ^ c), X[ 4],  1272893353, 11, a);
        c = MiscHelpers.step(c + (d ^ a ^ b), X[ 7],  -155497632, 16, d);
        b = MiscHelpers.step(b + (c ^ d ^ a), X[10], -1094730640, 23, c);
        a = MiscHelpers.step(a + (b ^ c ^ d), X[13],   681279174,  4, b);
        d = MiscHelpers.step(d + (a ^ b ^ c), X[ 0],  -358537222, 11, a);
        c = MiscHelpers.step(c + (d ^ a ^ b), X[ 3],  -722521979, 16, d);
        b = MiscHelpers.step(b + (c ^ d ^ a), X[ 6],    76029189, 23, c);
        a = MiscHelpers.step(a + (b ^ c ^ d), X[ 9],  -640364487,  4, b);
        d = MiscHelpers.step(d + (a ^ b ^ c), X[12],  -421815835, 11, a);
        c = MiscHelpers.step(c + (d ^ a ^ b), X[15],   530742520, 16, d);
        b = MiscHelpers.step(b + (c ^ d ^ a), X[ 2],  -995338651, 23, c);

        // Round 4
        a = MiscHelpers.step(a + ((~d | b) ^ c), X[ 0],  -198630844,  6, b);
        d = MiscHelpers.step(d + ((~c | a) ^ b), X[ 7],  1126891415, 10, a);
        c = MiscHelpers.step(c + ((~b | d) ^ a), X[14], -1416354905, 15, d);
        b = MiscHelpers.step(b + ((~a | c) ^ d), X[ 5],   -57434055, 21, c);
        a = MiscHelpers.step(a + ((~d | b) ^ c), X[12],  1700485571,  6, b);
        d = MiscHelpers.step(d + ((~c | a) ^ b), X[ 3], -1894986606, 10, a);
        c = MiscHelpers.step(c + ((~b | d) ^ a), X[10],    -1051523, 15, d);
        b = MiscHelpers.step(b + ((~a | c) ^ d), X[ 1], -2054922799, 21, c);
        a = MiscHelpers.step(a + ((~d | b) ^ c), X[ 8],  1873313359,  6, b);
        d = MiscHelpers.step(d + ((~c | a) ^ b), X[15],   -30611744, 10, a);
        c = MiscHelpers.step(c + ((~b | d) ^ a), X[ 6], -1560198380, 15, d);
        b = MiscHelpers.step(b + ((~a | c) ^ d), X[13],  1309151649, 21, c);
        a = MiscHelpers.step(a + ((~d | b) ^ c), X[ 4],  -145523070,  6, b);
        d = MiscHelpers.step(d + ((~c | a) ^ b), X[11], -1120210379, 10, a);
        c = MiscHelpers.step(c + ((~b | d) ^ a), X[ 2],   718787259, 15, d);
        b = MiscHelpers.step(b + ((~a | c) ^ d), X[ 9],  -343485551, 21, c);

        // Adding rather than assigning chains this block onto all earlier ones.
        H1 += a;
        H2 += b;
        H3 += c;
        H4 += d;

        mBufferOffset = 0;
        for (int i = 0; i != mBuffer.length; ++i)
            mBuffer[i] = 0;
    }

    /**
     * Packs four bytes from offset little-endian, so 01 02 03 04 becomes 0x04030201; masking with
     * 0xff stops negative bytes from sign-extending over the higher bytes.
     */
    public final void processWord(int offset, byte[] array) {
        mBuffer[mBufferOffset++] =
                (array[offset+0] & 0xff) | ((array[offset+1] & 0xff) << 8) |
                        ((array[offset+2] & 0xff) << 16) | ((array[offset+3] & 0xff) << 24);

        if (mBufferOffset == 16) {
            processBlock();
        }
    }

    /**
     * Restores the starting chaining values and empties both buffers; the constructor calls this
     * before any update.
     */
    public final void reset() {
        mByteCount = 0;
        mWordOffset = 0;

        for (int k = 0; k < mWordBuffer.length; ++k) {
            mWordBuffer[k] = 0;
        }

        H1 = 0x67452301;
        H2 = 0xefcdab89;
        H3 = 0x98badcfe;
        H4 = 0x10325476;

        mBufferOffset = 0;
        for (int i = 0; i != mBuffer.length; ++i)
            mBuffer[i] = 0;
    }

    public int H1;
    public int H2;
    public int H3;
    public int H4;

    /**
     * Total bytes taken since the last reset; doFinal turns it into the bit count.
     */
    public long mByteCount;

    /**
     * Precondition: numBytes must not exceed data.length; a negative count is treated as zero.
     */
    public final void update(int numBytes, byte[] data) {
        numBytes = Math.max(0, numBytes);

        int offset = 0;

        int startWordOffset = mWordOffset;
        byte[] buf = mWordBuffer;
        // Example: with 3 bytes pending and numBytes 10, data[0] completes the word, and whole
        // words then start at offset 1.
        if (startWordOffset != 0) {
            // Complete the partially filled word first.
            for (int i = 0; i < numBytes; ++i) {
                offset = i + 1;

                int next = ++mWordOffset;
                buf[startWordOffset++] = data[i];

                if (next == 4) {
                    processWord(0, buf);
                    mWordOffset = 0;
                    break;
                }
            }
        }

        // Whole words are processed straight from the input.
        int end = offset + ((numBytes - offset) & 0xFFFFFFFC);

        // Continuing the example, end = 1 + (9 & ~3) = 9, so words at 1 and 5 come straight from
        // data, and data[9] starts a new partial word. If the pending word was not completed,
        // offset equals numBytes and nothing more runs.
        for (int i = offset; i < end; i += 4) {
            processWord(i, data);
        }

        for (int i = end; i < numBytes; ++i) {
            buf[mWordOffset++] = data[i];
        }

        // Pending bytes are counted too, since they are hashed once their word fills or doFinal
        // pads it.
        mByteCount += numBytes;
    }

    public final void update(byte data) {
        int idx = mWordOffset++;
        mWordBuffer[idx] = data;

        if (mWordOffset == mWordBuffer.length) {
            processWord(0, mWordBuffer);
            mWordOffset = 0;
        }

        ++mByteCount;
    }

    public final void doFinal(byte[] result) {
        // Read before padding, because the padding bytes go through update and raise mByteCount.
        long countInBits = mByteCount << 3;

        // add one bit to the end
        update((byte)0x80); // push sentinel

        // align to a word boundary
        while (mWordOffset != 0)
            update((byte)0);

        // make room for the two length words
        if (mBufferOffset > 14) {
            // A 56-byte message plus the 0x80 byte pads to 60 bytes, or 15 words, leaving slot 14
            // taken, so that block goes out and the length lands in a fresh zeroed block; a
            // 55-byte message fills 14 words and fits.
            processBlock();
        }

        // The low 32 bits of the bit count go in word 14, and the high 32 bits go in word 15.
        int last_word = (int) countInBits;
        mBuffer[14] = last_word;
        mBuffer[15] = (int) (countInBits >>> 32);
        processBlock();

        unpackWord(H1, 0, result);
        unpackWord(H2, 4, result);
        unpackWord(H3, 8, result);
        unpackWord(H4, 12, result);

        reset();
    }

    public MD5() {
        reset();
    }
}
