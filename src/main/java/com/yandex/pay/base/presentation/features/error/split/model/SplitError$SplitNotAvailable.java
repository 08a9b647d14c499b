/*
 * Stateless SplitError variant exposed as the singleton INSTANCE, with type-based equality and a
 * fixed string form.
 */
package com.yandex.pay.base.presentation.features.error.split.model;

public final class SplitError$SplitNotAvailable implements SplitError {
    public static final SplitError$SplitNotAvailable INSTANCE = new SplitError$SplitNotAvailable();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplitError$SplitNotAvailable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, since all instances are equal and must share one hash code.
        return -1397090061;
    }

    @Override
    public final String toString() {
        return "SplitNotAvailable";
    }
}
