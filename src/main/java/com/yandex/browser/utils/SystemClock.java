/*
 * Instance wrapper over the system clocks. current and elapsedTime return the same values as
 * currentTimeMillis and elapsedRealtimeMillis.
 */
package com.yandex.browser.utils;

/**
 * The injected clock: wall time, elapsed realtime and uptime in milliseconds.
 */
public final class SystemClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long current() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtimeMillis() {
        // Elapsed realtime keeps counting through deep sleep, unlike uptimeMillis, and neither one
        // follows wall-clock changes.
        return android.os.SystemClock.elapsedRealtime();
    }

    public long elapsedTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public long uptimeMillis() {
        return android.os.SystemClock.uptimeMillis();
    }
}
