/*
 * Long-thinking banner without fields, shared as INSTANCE. Any two instances are equal by type and
 * hash to the same fixed constant.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class Banner$LongThinking implements Banner {
    public static final Banner$LongThinking INSTANCE = new Banner$LongThinking();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Banner$LongThinking;
    }

    @Override
    public final int hashCode() {
        return 2031941556;
    }

    @Override
    public final String toString() {
        return "LongThinking";
    }
}
