/*
 * Pairs a name with a measured duration in milliseconds; both fields are final, so a Metric never
 * changes once built.
 */
package com.yandex.alicekit.core.measurement;

import androidx.annotation.NonNull;

public final class Metric {
    @NonNull
    public final String name;
    public final long durationMs;

    public Metric(@NonNull String name, long durationMs) {
        this.name = name;
        this.durationMs = durationMs;
    }
}
