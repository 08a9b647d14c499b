/*
 * AuthError is a stateless singleton AuthEvent that marks a failed authentication. Any two
 * instances are equal, and its hash code and text form are fixed constants.
 */
package com.yandex.pay.feature.plus.sdk.impl.api;

public final class AuthEvent$AuthError implements AuthEvent {

    public static final AuthEvent$AuthError INSTANCE = new AuthEvent$AuthError();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthEvent$AuthError)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is a fixed constant, so it agrees with equals, which treats every AuthError as
        // equal.
        return -197999972;
    }

    public String toString() {
        return "AuthError";
    }
}
