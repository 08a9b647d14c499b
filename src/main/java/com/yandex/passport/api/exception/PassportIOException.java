package com.yandex.passport.api.exception;

/** The backend could not be reached. */
public final class PassportIOException extends PassportException {
    public PassportIOException(Throwable cause) {
        super(cause);
    }
}
