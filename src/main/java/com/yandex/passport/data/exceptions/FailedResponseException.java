package com.yandex.passport.data.exceptions;

/** The backend answered with an error; the message carries the error's code or description. */
public class FailedResponseException extends Exception {
    public FailedResponseException(String message) {
        super(message);
    }
}
