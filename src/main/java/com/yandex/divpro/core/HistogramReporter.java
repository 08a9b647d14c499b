/*
 * Holds a pending screen-show mark, and on onScreenShown reads the uptime clock and clears the
 * mark, doing nothing when no mark is set.
 */
package com.yandex.divpro.core;

import android.os.SystemClock;

import com.yandex.divpro.DivProParams;

public final class HistogramReporter {
    public final DivProParams params;
    public Long getWidgetsTriggered;
    public Long screenShowTriggered;

    public HistogramReporter(DivProParams params) {
        this.params = params;
    }

    public final void onScreenShown() {
        if (this.screenShowTriggered != null) {
            SystemClock.uptimeMillis();
            this.screenShowTriggered = null;
        }
    }
}
