/*
 * Exception carrying a caller-supplied message about an invalid token.
 */
package com.yandex.passport.api.exception;

public final class PassportInvalidTokenException extends PassportException {
    public PassportInvalidTokenException(String message) {
        super(message);
    }
}
