/*
 * Receives the outcome of an auth attempt: either a new token became available or an error
 * occurred.
 */
package com.yandex.messenger.websdk.internal.auth;

public interface AuthenticationImpl$AuthCallback {
    void onNewToken();
    void onError(Throwable lastThrowable);
}
