/*
 * Computes the age of a location fix in milliseconds and keeps a single instance, created lazily
 * with double-checked locking.
 */
package ru.yandex.searchlib.deeplinking;

import android.location.Location;
import android.os.SystemClock;

public final class RecencyCalculator {
    public static final Object INSTANCE_LOCK = new Object();
    public static volatile RecencyCalculator sInstance;

    public static RecencyCalculator getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new RecencyCalculator();
                }
            }
        }
        return sInstance;
    }

    public static long getRecency(Location location) {
        // Both clocks count from boot, and nanoseconds are divided by 1,000,000; for example, now
        // 50,000 ms with a fix at 45,000,000,000 ns gives 5,000 ms.
        return SystemClock.elapsedRealtime() - location.getElapsedRealtimeNanos() / 1000000;
    }
}
