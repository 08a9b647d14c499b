/*
 * Timing span whose start comes from elapsedRealtime at creation; endTime stays -1 until set.
 */
package com.yandex.alicekit.core.measurement;

import android.os.SystemClock;

public final class Section {
    public final long startTime = SystemClock.elapsedRealtime();
    public long endTime = -1;
    public boolean canceled;
}
