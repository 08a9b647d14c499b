/*
 * Typed wrapper around one string; equality, hash code and text form all come from the wrapped
 * value alone.
 */
package com.yandex.pay.token.auth.credentials;

public final class SecretId {
    public final String value;

    public SecretId(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecretId)) {
            return false;
        }
        SecretId other = (SecretId) o;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // The output includes the raw value, e.g. SecretId(value=x).
        return "SecretId(value=" + value + ")";
    }
}
