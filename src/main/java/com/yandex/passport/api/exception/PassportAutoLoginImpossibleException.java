package com.yandex.passport.api.exception;

/** No account can be signed in automatically. */
public final class PassportAutoLoginImpossibleException extends PassportException {
    public PassportAutoLoginImpossibleException(String message) {
        super(message);
    }
}
