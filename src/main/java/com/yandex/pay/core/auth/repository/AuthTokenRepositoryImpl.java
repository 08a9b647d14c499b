/*
 * Wraps the in-memory token cache passed to its constructor; the final field is set once and never
 * reassigned.
 */
package com.yandex.pay.core.auth.repository;

public final class AuthTokenRepositoryImpl {

    public final AuthTokenMemoryCache authTokenMemoryCache;

    public AuthTokenRepositoryImpl(AuthTokenMemoryCache authTokenMemoryCache) {
        this.authTokenMemoryCache = authTokenMemoryCache;
    }
}
