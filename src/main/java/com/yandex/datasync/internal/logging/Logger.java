package com.yandex.datasync.internal.logging;

import android.util.Log;

import java.util.concurrent.TimeUnit;

/** Writes data sync's messages to the Android log under one tag. */
public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Milliseconds since startNanos, a System.nanoTime() reading. */
    public static long msSpentFrom(long startNanos) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
    }
}
