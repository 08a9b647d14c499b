/*
 * Wraps the account from a successful authorization as an AuthorizationUiResult, so equality, hash
 * and text form all come from that account.
 */
package com.yandex.iot.interfaces.auth;

/**
 * Пользователь авторизовался.
 */
public final class AuthorizationUiResult$Authorized implements AuthorizationUiResult {

    public final AuthorizationAccount account;

    public AuthorizationUiResult$Authorized(AuthorizationAccount account) {
        this.account = account;
    }

    @Override
    public final String toString() {
        return "Authorized(account=" + this.account + ')';
    }

    @Override
    public final int hashCode() {
        // The account must be non-null, since both hashCode and equals call methods on it.
        return this.account.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise only another Authorized whose account is
        // equal matches, and anything else, including null, gives false.
        if (this != o) {
            if (o instanceof AuthorizationUiResult$Authorized) {
                AuthorizationUiResult$Authorized authorized = (AuthorizationUiResult$Authorized) o;
                if (this.account.equals(authorized.account)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
