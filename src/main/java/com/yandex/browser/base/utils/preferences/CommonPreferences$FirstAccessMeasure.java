/*
 * Times a block used with try-with-resources, taking each timestamp from both the uptime and
 * elapsed-realtime clocks: the begin stamp at construction and the end stamp on close.
 */
package com.yandex.browser.base.utils.preferences;

import android.os.SystemClock;

import com.yandex.browser.base.traceevents.EventTimestamp;

public final class CommonPreferences$FirstAccessMeasure implements AutoCloseable {
    public final EventTimestamp mBeginTimestamp = new EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
    /**
     * Stays null until close runs.
     */
    public volatile EventTimestamp mEndTimestamp;

    @Override
    public final void close() {
        this.mEndTimestamp = new EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
    }
}
