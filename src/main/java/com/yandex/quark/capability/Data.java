/*
 * Value offered in two forms: a byte array and a JSON string.
 */
package com.yandex.quark.capability;

public interface Data {
    byte[] getBinaryRepresentation();

    String getJsonRepresentation();
}
