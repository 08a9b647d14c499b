/*
 * Value wrapper for a client identifier string. Equality and hash come from the string, which must
 * be non-null because both dereference it.
 */
package com.yandex.pay.auth.credentials;

public final class ClientId {

    public final String value;

    public ClientId(final String value) {
        this.value = value;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ClientId)) {
            return false;
        } else {
            ClientId clientId = (ClientId)o;
            return this.value.equals(clientId.value);
        }
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "ClientId(value=" + this.value + ')';
    }
}
