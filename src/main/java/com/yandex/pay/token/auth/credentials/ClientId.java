/*
 * Typed wrapper around one string; equality, hash code and text form all come from the wrapped
 * value alone.
 */
package com.yandex.pay.token.auth.credentials;

public final class ClientId {
    public final String value;

    public ClientId(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientId)) {
            return false;
        }
        ClientId other = (ClientId) o;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // For the value a this yields ClientId(value=a).
        return "ClientId(value=" + value + ")";
    }
}
