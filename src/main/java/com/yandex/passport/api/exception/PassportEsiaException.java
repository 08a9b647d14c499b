package com.yandex.passport.api.exception;

/** Signing in through the state services portal failed. */
public final class PassportEsiaException extends PassportException {
    public PassportEsiaException(String message) {
        super(message);
    }
}
