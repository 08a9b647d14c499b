package com.android.google.mist;

/** Throws the state errors of the update library with their messages. */
public final class MistThrower {
    private MistThrower() {
    }

    /** Throws an IllegalStateException whose message is the prefix, then the value. */
    public static void throwIllegalStateConcat(String value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
