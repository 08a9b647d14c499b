/*
 * Immutable record of one error call, holding the event id, message and throwable, as queued by
 * IllegalStateReporter.logError.
 */
package com.yandex.report;

/**
 * Ошибка, сохраненная в буфере {@link IllegalStateReporter}.
 */
public final class BufferedError {

    public final String error;

    public final String message;

    public final Throwable exception;

    public BufferedError(String error, String message, Throwable exception) {
        this.error = error;
        this.message = message;
        this.exception = exception;
    }
}
