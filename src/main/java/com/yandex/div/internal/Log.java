package com.yandex.div.internal;

/**
 * Logging and assertions of the div engine. sEnabled turns logging on; sEnabled$1 makes a failed
 * assertion throw instead of only being logged. Both are off until the app turns them on.
 */
public final class Log {
    private static final String TAG = "Div";

    public static boolean sEnabled;
    public static boolean sEnabled$1;
    /** Set by the app; each failed assertion is handed to it. */
    public static AssertionErrorHandler sAssertionErrorHandler;

    private Log() {
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    /** Whether messages of the given level are logged: every level is while logging is on. */
    public static boolean isAtLeast(int level) {
        return sEnabled;
    }

    public static void d(String tag, String message) {
        if (sEnabled) {
            android.util.Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (sEnabled) {
            android.util.Log.e(tag, message);
        }
    }

    /** Reports a broken expectation: logged, handed to sAssertionErrorHandler, and thrown while sEnabled$1 is on. */
    public static void fail(String message) {
        android.util.Log.e(TAG, message);
        AssertionError error = new AssertionError(message);
        if (sAssertionErrorHandler != null) {
            sAssertionErrorHandler.handleError(error);
        }
        if (sEnabled$1) {
            throw error;
        }
    }

    public static void assertTrue(String message, boolean condition) {
        if (!condition) {
            fail(message);
        }
    }
}
