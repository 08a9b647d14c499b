package com.yandex.passport.api.exception;

/** The root of the errors that passport's API reports. */
public class PassportException extends Exception {
    public PassportException() {
        super();
    }

    public PassportException(String message) {
        super(message);
    }

    public PassportException(Throwable cause) {
        super(cause);
    }

    public PassportException(String message, Throwable cause) {
        super(message, cause);
    }
}
