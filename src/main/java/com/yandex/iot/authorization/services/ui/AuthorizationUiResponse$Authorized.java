/*
 * A response variant carrying an authorized account. Equality, hash code and text form all
 * delegate to that account, so two responses are equal exactly when their accounts are equal.
 */
package com.yandex.iot.authorization.services.ui;

import com.yandex.iot.interfaces.auth.AuthorizationAccount;

public final class AuthorizationUiResponse$Authorized implements AuthorizationUiResponse {

    public final AuthorizationAccount account;

    public AuthorizationUiResponse$Authorized(AuthorizationAccount account) {
        this.account = account;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The account is dereferenced here and in hashCode, so it must not be null.
        return other instanceof AuthorizationUiResponse$Authorized &&
                this.account.equals(((AuthorizationUiResponse$Authorized) other).account);
    }

    @Override
    public final int hashCode() {
        return this.account.hashCode();
    }

    @Override
    public final String toString() {
        return "Authorized(account=" + this.account + ")";
    }
}
