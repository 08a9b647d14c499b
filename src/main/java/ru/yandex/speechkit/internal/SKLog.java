/*
 * Static helpers over android.util.Log at the debug, info, warning and error levels, each offered
 * with and without an explicit tag. Messages go through String.valueOf, so a null message is
 * logged as "null" instead of failing. logMethod builds a line of the form "Class.method(arg,
 * ...)" from the current stack trace.
 */
package ru.yandex.speechkit.internal;

import android.util.Log;

/**
 * The library's log. Messages without a tag go under "SpeechKit".
 */
public final class SKLog {
    private static final String TAG = "SpeechKit";

    private SKLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** Logs the name of the calling method, followed by the given values. */
    public static void logMethod(Object... args) {
        // Frame 3 is taken as the calling method. If the stack has three or fewer frames, only the
        // parenthesised arguments are logged.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder line = new StringBuilder();
        if (stack.length > 3) {
            line.append(stack[3].getClassName()).append('.').append(stack[3].getMethodName());
        }
        line.append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) line.append(", ");
            // Appending an Object goes through String.valueOf, so logMethod(5, null) called from
            // Foo.bar logs "Foo.bar(5, null)".
            line.append(args[i]);
        }
        line.append(')');
        Log.d(TAG, line.toString());
    }
}
