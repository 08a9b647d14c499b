/*
 * Wraps a long user id as a value type whose text form is just the number and whose equality and
 * hash follow that number.
 */
package com.yandex.iot.interfaces.auth;

/**
 * Идентификатор пользователя.
 */

public final class AuthorizationUidValue {
    public final long value;

    public AuthorizationUidValue(long value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }

    @Override
    public final boolean equals(Object other) {
        // There is no identity shortcut; any object that is not an AuthorizationUidValue,
        // including null, gives false.
        if (other instanceof AuthorizationUidValue) {
            long secondValue = ((AuthorizationUidValue) other).value;
            return value == secondValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }
}
