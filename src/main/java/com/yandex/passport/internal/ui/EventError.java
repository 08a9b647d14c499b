package com.yandex.passport.internal.ui;

/** An error that a screen shows: its code, and the exception behind it when there is one. */
public final class EventError {
    public final String errorCode;
    public final Throwable exception;

    public EventError(String errorCode) {
        this(errorCode, new Exception(errorCode));
    }

    public EventError(String errorCode, Throwable exception) {
        this.errorCode = errorCode;
        this.exception = exception;
    }
}
