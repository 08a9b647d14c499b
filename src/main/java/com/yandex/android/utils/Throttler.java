/*
 * Stores a fixed threshold and a mutable lastExecution that starts at 0.
 */
package com.yandex.android.utils;

public final class Throttler {
    public long lastExecution;
    public final long threshold;

    public Throttler(long threshold) {
        this.threshold = threshold;
    }
}
