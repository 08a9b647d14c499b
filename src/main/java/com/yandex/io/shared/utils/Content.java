package com.yandex.io.shared.utils;

/**
 * A stream's content as the assets manager compares it: text (Content$Text) or binary
 * (Content$Binary), each with the checksum of its bytes.
 */
public abstract class Content {

    public abstract byte[] getCheckSum();
}
