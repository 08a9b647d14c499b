/*
 * Holds one raw result string with no parsing, equality or hashing of its own.
 */
package com.yandex.passport.data.models;

public final class BadgesSpecificationJsonContainer {
    public final String rawResult;

    public BadgesSpecificationJsonContainer(String rawResult) {
        this.rawResult = rawResult;
    }
}
