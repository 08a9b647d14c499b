/*
 * Content variant holding only a checksum; toString prints a fixed placeholder instead of any
 * bytes.
 */
package com.yandex.io.shared.utils;

public final class Content$Binary extends Content {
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
