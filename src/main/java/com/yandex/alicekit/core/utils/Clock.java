/*
 * Reports milliseconds since boot, excluding deep sleep, through a shared default instance.
 */
package com.yandex.alicekit.core.utils;

import android.os.SystemClock;

public final class Clock {
    public static final Clock sDefault = new Clock();

    public long uptime() {
        return SystemClock.uptimeMillis();
    }
}
