/*
 * Pairs a client id with a secret id. Two credentials are equal only when both parts are equal,
 * and the hash combines both wrapped strings.
 */
package com.yandex.pay.token.auth.credentials;

public final class Credentials {
    public final ClientId clientId;
    public final SecretId secretId;

    public Credentials(ClientId clientId, SecretId secretId) {
        this.clientId = clientId;
        this.secretId = secretId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Credentials)) {
            return false;
        }
        Credentials other = (Credentials) o;
        // Either part holding a null value throws NullPointerException here.
        return clientId.equals(other.clientId) && secretId.equals(other.secretId);
    }

    @Override
    public final int hashCode() {
        // The client hash is weighted by 31. For example, client hash 2 and secret hash 5 give
        // 2*31+5 = 67, and int overflow wraps silently.
        return secretId.value.hashCode() + (clientId.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Credentials(clientId=" + clientId + ", secretId=" + secretId + ")";
    }
}
