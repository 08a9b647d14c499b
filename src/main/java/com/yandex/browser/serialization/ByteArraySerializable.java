/*
 * Contract for objects that turn themselves into a byte array.
 */
package com.yandex.browser.serialization;

public interface ByteArraySerializable {
    byte[] serialize();
}
