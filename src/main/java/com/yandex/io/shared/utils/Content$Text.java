/*
 * Content variant holding a checksum and the raw content bytes; toString decodes the bytes as
 * UTF-8, turning malformed sequences into replacement characters.
 */
package com.yandex.io.shared.utils;

import kotlin.text.Charsets;

public final class Content$Text extends Content {
    public final byte[] checkSum;
    public final byte[] content;

    public Content$Text(byte[] checkSum, byte[] content) {
        this.checkSum = checkSum;
        this.content = content;
    }

    @Override
    public byte[] getCheckSum() {
        return this.checkSum;
    }

    @Override
    public String toString() {
        return new String(this.content, Charsets.UTF_8);
    }
}
