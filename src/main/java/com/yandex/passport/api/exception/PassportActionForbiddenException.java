package com.yandex.passport.api.exception;

/** The application may not perform this action on the account. */
public final class PassportActionForbiddenException extends PassportException {
    public PassportActionForbiddenException() {
        super("Action forbidden");
    }
}
