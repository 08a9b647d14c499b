/*
 * Lists scanner failure categories and gives each one a function that turns a raw Throwable into a
 * new Exception tagged "google" plus the constant's name. Callers pick a constant and call
 * wrappedException on the caught error.
 */
package com.yandex.qrscanner.google;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

public enum ScanErrorType {

    /**
     * Each wrapper calls getMessage directly, so the argument must be non-null. When there is a
     * message, it is appended after a space and the original is not kept as the cause, e.g.
     * message "timeout" gives "google TASK_CANCELED timeout". When the message is null, the bare
     * tag is used and the original becomes the cause.
     */
    TASK_CANCELED((throwable) -> {
        final String message = throwable.getMessage();
        return message != null ? new Exception("google TASK_CANCELED " + message) : new Exception("google TASK_CANCELED", throwable);
    }),
    MODULE_NOT_READY((throwable) -> {
        final String message = throwable.getMessage();
        return message != null ? new Exception("google MODULE_NOT_READY " + message) : new Exception("google MODULE_NOT_READY", throwable);
    }),
    DETECTOR_CLOSED((throwable) -> {
        final String message = throwable.getMessage();
        return message != null ? new Exception("google DETECTOR_CLOSED " + message) : new Exception("google DETECTOR_CLOSED", throwable);
    }),
    INVALID_ARGUMENT((throwable) -> {
        final String message = throwable.getMessage();
        return message != null ? new Exception("google INVALID_ARGUMENT " + message) : new Exception("google INVALID_ARGUMENT", throwable);
    }),
    INTERNAL_ERROR((throwable) -> {
        final String message = throwable.getMessage();
        return message != null ? new Exception("google INTERNAL_ERROR " + message) : new Exception("google INTERNAL_ERROR", throwable);
    }),
    LEGACY((throwable) -> {
        final String message = throwable.getMessage();
        return message != null ? new Exception("google LEGACY " + message) : new Exception("google LEGACY", throwable);
    }),
    OTHER((throwable) -> {
        final String message = throwable.getMessage();
        return message != null ? new Exception("google OTHER " + message) : new Exception("google OTHER", throwable);
    }),
    UNKNOWN((throwable) -> {
        final String message = throwable.getMessage();
        return message != null ? new Exception("google UNKNOWN " + message) : new Exception("google UNKNOWN", throwable);
    });

    /**
     * Final and set once per constant by the constructor, so each constant's wrapping stays fixed
     * for the life of the process.
     */
    @NonNull
    public final Function1<Throwable, Exception> wrappedException;

    ScanErrorType(@NonNull final Function1<Throwable, Exception> wrappedException) {
        this.wrappedException = wrappedException;
    }
}
