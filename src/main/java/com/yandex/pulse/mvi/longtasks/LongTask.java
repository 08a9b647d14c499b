/*
 * An immutable long task: its start time and its duration in milliseconds.
 */
package com.yandex.pulse.mvi.longtasks;

import java.util.Locale;

public final class LongTask {
    public final long durationMs;
    public final long startTimeMs;

    public LongTask(long startTimeMs, long durationMs) {
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
    }

    public final String toString() {
        Locale locale = Locale.US;
        // For start 100 and duration 60 this yields "LongTask {start=[100] duration[60]}".
        StringBuilder sb = new StringBuilder("LongTask {start=[");
        sb.append(this.startTimeMs);
        sb.append("] duration[");
        sb.append(this.durationMs);
        sb.append("]}");
        return sb.toString();
    }
}
