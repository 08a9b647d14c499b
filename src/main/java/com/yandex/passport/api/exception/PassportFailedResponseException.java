package com.yandex.passport.api.exception;

/** The backend answered, but with an error. */
public final class PassportFailedResponseException extends PassportException {
    public PassportFailedResponseException(String message) {
        super(message);
    }
}
