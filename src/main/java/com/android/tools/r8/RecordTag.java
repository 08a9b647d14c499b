package com.android.tools.r8;

/**
 * Base of the record classes, and holder of the shared "argument error" builders that the
 * expression functions throw.
 */
public abstract class RecordTag {
    /** An argument error whose message is the builder's text, then the count, then the suffix. */
    public static IllegalArgumentException m(int count, String suffix, StringBuilder prefix) {
        prefix.append(count);
        prefix.append(suffix);
        return argumentError(prefix.toString());
    }

    /** An argument error whose message is the prefix, then the value. */
    public static IllegalArgumentException m(Object value, String prefix) {
        return argumentError(prefix + value);
    }

    public static IllegalArgumentException argumentError(String message) {
        // The exception is returned rather than thrown, so the caller decides whether to throw it.
        return new IllegalArgumentException("Argument error: " + message);
    }
}
