/*
 * Asynchronous account operations: drop authentication or supply an AccountInfo, each reporting
 * completion to a listener.
 */
package com.yandex.quark.auth;

public interface Authenticator {
    void dropAuthAsync(AuthenticatorActionCompletionListener authenticatorActionCompletionListener);

    void provideAccountInfoAsync(AccountInfo accountInfo, AuthenticatorActionCompletionListener authenticatorActionCompletionListener);
}
