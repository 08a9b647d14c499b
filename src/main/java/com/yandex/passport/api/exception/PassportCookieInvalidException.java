/*
 * Exception carrying a caller-supplied message about an invalid cookie.
 */
package com.yandex.passport.api.exception;

public final class PassportCookieInvalidException extends PassportException {
    public PassportCookieInvalidException(String message) {
        super(message);
    }
}
