/*
 * Wraps a value with the SystemClock.elapsedRealtime reading taken at construction, a clock that
 * keeps counting through deep sleep.
 */
package com.yandex.browser;

import android.os.SystemClock;

public final class ExpiringMap$Entry {
    public final Object data;
    public final long timestamp;

    public ExpiringMap$Entry(Object data) {
        this.data = data;
        timestamp = SystemClock.elapsedRealtime();
    }
}
