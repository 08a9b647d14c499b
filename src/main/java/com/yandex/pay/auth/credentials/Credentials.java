/*
 * Pairs a ClientId with a SecretId as one value. Two instances are equal only when both parts are
 * equal, and toString nests each part's own text.
 */
package com.yandex.pay.auth.credentials;

public final class Credentials {

    public final ClientId clientId;
    public final SecretId secretId;

    public Credentials(final ClientId clientId, final SecretId secretId) {
        this.clientId = clientId;
        this.secretId = secretId;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Credentials)) {
            return false;
        } else {
            Credentials credentials = (Credentials)o;
            return this.clientId.equals(credentials.clientId) && this.secretId.equals(credentials.secretId);
        }
    }

    /**
     * Hashes the inner strings directly, which matches equals. For example, a client hash of 3 and
     * a secret hash of 5 give 3*31+5 = 98.
     */
    public int hashCode() {
        int result = this.clientId.value.hashCode();
        int result1 = result * 31 + this.secretId.value.hashCode();
        return result1;
    }

    public String toString() {
        return "Credentials(clientId=" + this.clientId + ", secretId=" + this.secretId + ')';
    }
}
