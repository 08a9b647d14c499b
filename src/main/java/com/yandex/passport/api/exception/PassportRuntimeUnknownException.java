/*
 * Wraps an unclassified runtime failure. It offers constructors for a message, a message with its
 * cause, or a cause alone, each passed straight to PassportException.
 */
package com.yandex.passport.api.exception;

public final class PassportRuntimeUnknownException extends PassportException {
    public PassportRuntimeUnknownException(String message) {
        super(message);
    }

    public PassportRuntimeUnknownException(String message, Throwable cause) {
        super(message, cause);
    }

    public PassportRuntimeUnknownException(Throwable cause) {
        super(cause);
    }
}
