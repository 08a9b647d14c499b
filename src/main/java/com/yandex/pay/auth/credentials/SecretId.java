/*
 * Value wrapper for a secret identifier string, compared and hashed by the string itself. The
 * value must be non-null because equals and hashCode dereference it.
 */
package com.yandex.pay.auth.credentials;

public final class SecretId {

    public final String value;

    public SecretId(final String value) {
        this.value = value;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SecretId)) {
            return false;
        } else {
            SecretId secretId = (SecretId)o;
            return this.value.equals(secretId.value);
        }
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "SecretId(value=" + this.value + ')';
    }
}
