/*
 * Carries only a checksum for binary content; toString prints "<binary>" instead of the bytes.
 */
package com.yandex.io.shared.utils;

import coil.util._Lifecycles;

public final class Content$Binary extends _Lifecycles {
    public final byte[] checkSum;

    public Content$Binary(byte[] checkSum) {
        this.checkSum = checkSum;
    }

    @Override
    public byte[] getCheckSum() {
        return this.checkSum;
    }

    @Override
    public String toString() {
        return "<binary>";
    }
}
