package com.yandex.datasync.internal.api.exceptions;

/** A failure of a data sync request or of the local sync state. */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
