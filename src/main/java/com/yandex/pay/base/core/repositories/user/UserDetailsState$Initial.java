/*
 * Initial state with one shared instance. Any two Initial objects are equal and share one constant
 * hash, so value comparisons treat every copy as the same state.
 */
package com.yandex.pay.base.core.repositories.user;

public final class UserDetailsState$Initial implements UserDetailsState {
    public static final UserDetailsState$Initial INSTANCE = new UserDetailsState$Initial();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UserDetailsState$Initial);
    }

    @Override
    public final int hashCode() {
        return -663961611;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
