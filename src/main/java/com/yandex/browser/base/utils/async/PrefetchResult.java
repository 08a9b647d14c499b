package com.yandex.browser.base.utils.async;

/**
 * What a prefetched value cost. status is one of the STATUS_ constants; the times are in
 * nanoseconds.
 */
public final class PrefetchResult {
    /** The value was ready before anyone asked for it. */
    public static final int STATUS_READY = 0;
    /** The value was still being computed and the caller waited for it. */
    public static final int STATUS_WAITED = 1;
    /** The executor had not started the work, so the caller computed the value itself. */
    public static final int STATUS_COMPUTED_BY_CALLER = 2;

    public Object value;
    public int status;
    public long computeTimeNs;
    public long awaitTimeNs;
}
