package com.yandex.android.common.assertion;

/** Told of each failed assertion while assertions are on. */
public interface AssertionReporter {
    default void report(String message) {
    }

    /** Logs a failed assertion and hands it to the registered reporters. */
    static void reportFailure(String message) {
        if (!AssertEnvironment.isEnabled()) {
            return;
        }
        android.util.Log.e("Assert", message, new AssertionError(message));
        for (AssertionReporter reporter : AssertEnvironment.sReporters) {
            reporter.report(message);
        }
    }
}
