/*
 * Stateless SplitError variant used as a singleton through INSTANCE; equality and hashing depend
 * only on the class, so every instance is interchangeable.
 */
package com.yandex.pay.base.presentation.features.error.split.model;

public final class SplitError$PhoneNumberNotVerified implements SplitError {
    public static final SplitError$PhoneNumberNotVerified INSTANCE = new SplitError$PhoneNumberNotVerified();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplitError$PhoneNumberNotVerified)) {
            return false;
        }
        // Any other instance of this class counts as equal, which matches the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1676918207;
    }

    @Override
    public final String toString() {
        return "PhoneNumberNotVerified";
    }
}
