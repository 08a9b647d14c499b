/*
 * Error banner with no data, used through the single INSTANCE. Its equals accepts any
 * Banner$Error, and its hash is a fixed constant.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class Banner$Error implements Banner {
    public static final Banner$Error INSTANCE = new Banner$Error();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Banner$Error;
    }

    @Override
    public final int hashCode() {
        return -7264;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
