/*
 * Error carrying its own copy of the message; getMessage returns that field instead of the
 * superclass value.
 */
package com.yandex.xplat.common;

public final class JSONSerializerError extends YSError {

    public final String message;

    public JSONSerializerError(
            final String message,
            final Throwable cause) {
        super(message, cause);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
