/*
 * Banner that carries a time-remaining value and compares by that value, so two instances with
 * equal times are equal and share a hash code.
 */
package com.yandex.quark.speechmode.internal.domain;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class Banner$ContextEnding implements Banner {
    public final long timeRemaining;

    public Banner$ContextEnding(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Banner$ContextEnding)) {
            return false;
        }
        Banner$ContextEnding other = (Banner$ContextEnding) o;
        return timeRemaining == other.timeRemaining;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, which keeps the hash consistent with
        // equals on the long field.
        return Long.hashCode(timeRemaining);
    }

    @Override
    public final String toString() {
        return Fragment$5$$ExternalSyntheticOutline0.m(timeRemaining, "ContextEnding(timeRemaining=", ")");
    }
}
