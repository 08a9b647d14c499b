package com.android.tools.r8;

import coil.network.HttpException;

import org.threeten.bp.chrono.ChronoPeriodApp;

/**
 * Base of the record classes, and holder of the shared "argument error" builders that the
 * expression functions throw.
 */
public abstract class RecordTag {
    /** An argument error whose message is the builder's text, then the count, then the suffix. */
    public static HttpException m(int count, String suffix, StringBuilder prefix) {
        prefix.append(count);
        prefix.append(suffix);
        return ChronoPeriodApp.argumentError(prefix.toString());
    }

    /** An argument error whose message is the prefix, then the value. */
    public static HttpException m(Object value, String prefix) {
        return ChronoPeriodApp.argumentError(prefix + value);
    }
}
