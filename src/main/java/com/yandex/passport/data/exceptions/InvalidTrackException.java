package com.yandex.passport.data.exceptions;

/** The backend reported the track as invalid, unknown or missing; the message carries the error's code. */
public class InvalidTrackException extends Exception {
    public InvalidTrackException(String message) {
        super(message);
    }
}
