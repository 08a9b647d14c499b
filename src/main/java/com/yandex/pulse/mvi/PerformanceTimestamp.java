/*
 * Immutable point in time from SystemClock.uptimeMillis, the milliseconds since boot not counting
 * deep sleep. Equality and hashing go by that value alone. millisSince gives the difference
 * between two timestamps.
 */
package com.yandex.pulse.mvi;

import android.os.SystemClock;

public final class PerformanceTimestamp {
    public final long uptimeMillis;

    public PerformanceTimestamp(long uptimeMillis) {
        this.uptimeMillis = uptimeMillis;
    }

    public static PerformanceTimestamp create() {
        long uptimeMillis = SystemClock.uptimeMillis();
        return new PerformanceTimestamp(uptimeMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requires the exact class; PerformanceTimestamp is final, so no subclass reaches this
        // check.
        if (other == null || other.getClass() != PerformanceTimestamp.class) {
            return false;
        }

        PerformanceTimestamp that = (PerformanceTimestamp) other;
        return this.uptimeMillis == that.uptimeMillis;
    }

    @Override
    public final int hashCode() {
        return Long.valueOf(this.uptimeMillis).hashCode();
    }

    public final long millisSince(PerformanceTimestamp otherTimestamp) {
        // Example: 1500 minus 1200 gives 300; the result is negative when the other timestamp is
        // later.
        return this.uptimeMillis - otherTimestamp.uptimeMillis;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append(this.uptimeMillis).append(" millis").toString();
    }
}
