/*
 * Error state with one shared instance. Any two Error objects are equal and return the same
 * constant hash, so value comparisons treat them as one state.
 */
package com.yandex.pay.base.core.repositories.user;

public final class UserDetailsState$Error implements UserDetailsState {
    public static final UserDetailsState$Error INSTANCE = new UserDetailsState$Error();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UserDetailsState$Error);
    }

    @Override
    public final int hashCode() {
        return -1702579463;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
