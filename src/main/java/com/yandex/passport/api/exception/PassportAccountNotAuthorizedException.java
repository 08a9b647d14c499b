package com.yandex.passport.api.exception;

import com.yandex.passport.common.core.Uid;

/** The account has no valid master token, so it must sign in again. */
public final class PassportAccountNotAuthorizedException extends PassportException {
    public PassportAccountNotAuthorizedException() {
        super("Account not authorized");
    }

    public PassportAccountNotAuthorizedException(Uid uid) {
        super("Account with uid " + uid + " not authorized");
    }
}
