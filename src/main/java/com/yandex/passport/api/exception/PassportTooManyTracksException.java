package com.yandex.passport.api.exception;

/** The account has more open tracks than the backend allows. */
public final class PassportTooManyTracksException extends PassportException {
    public PassportTooManyTracksException(String message) {
        super(message);
    }
}
