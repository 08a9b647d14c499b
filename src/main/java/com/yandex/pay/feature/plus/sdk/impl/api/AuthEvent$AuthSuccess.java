/*
 * AuthSuccess is a stateless singleton AuthEvent that marks a successful authentication. Every
 * instance compares equal and hashes to the same fixed value.
 */
package com.yandex.pay.feature.plus.sdk.impl.api;

public final class AuthEvent$AuthSuccess implements AuthEvent {

    public static final AuthEvent$AuthSuccess INSTANCE = new AuthEvent$AuthSuccess();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthEvent$AuthSuccess)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is a constant, so it stays consistent with equals for all instances.
        return -1687594089;
    }

    public String toString() {
        return "AuthSuccess";
    }
}
