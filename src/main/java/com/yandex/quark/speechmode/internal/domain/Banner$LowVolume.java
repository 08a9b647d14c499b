/*
 * Low-volume banner holding no data and reached through INSTANCE. Equality depends on the class
 * alone, with a constant hash code to match.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class Banner$LowVolume implements Banner {
    public static final Banner$LowVolume INSTANCE = new Banner$LowVolume();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Banner$LowVolume;
    }

    @Override
    public final int hashCode() {
        return 608120102;
    }

    @Override
    public final String toString() {
        return "LowVolume";
    }
}
