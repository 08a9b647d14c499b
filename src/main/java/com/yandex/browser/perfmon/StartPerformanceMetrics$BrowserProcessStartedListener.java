/*
 * Measures the time from process start until the browser loader reports that the browser process
 * has started. When onBrowserProcessStarted fires, it builds an interval that ends at the current
 * clocks. It then runs the Runnable held in mContentType and writes the interval through the
 * owning metrics object's event writer. A loading failure only sets mFailed, and the two other
 * loader callbacks do nothing.
 */
package com.yandex.browser.perfmon;

import android.os.SystemClock;

import com.yandex.browser.YazekaApplication;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.loader.BrowserLoadingListener;
import com.yandex.browser.loader.LoadException;

public final class StartPerformanceMetrics$BrowserProcessStartedListener extends StartEventHolder implements BrowserLoadingListener {
    public boolean mFailed;
    public final StartPerformanceMetrics mMetrics;

    public StartPerformanceMetrics$BrowserProcessStartedListener(StartPerformanceMetrics startPerformanceMetrics, Runnable metricsRunnable) {
        super(metricsRunnable);
        this.mMetrics = startPerformanceMetrics;
    }

    public final void onBrowserProcessStarted() {
        // Both the uptime clock and the elapsed-realtime clock are sampled together, so the
        // interval can report either duration.
        EventTimestamp eventTimestamp = new EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
        // An interval already held in mContent is kept, so a new one from the process start
        // timestamp is built only when none exists yet.
        if (((EventInterval) this.mContent) == null) {
            EventTimestamp processStartTimestamp = YazekaApplication.getProcessStartTimestamp();
            this.mContent = new EventInterval(processStartTimestamp, eventTimestamp);
        }
        ((Runnable) this.mContentType).run();
        // mContent is read again after the runnable has run, and the event is written only if it
        // is still non-null at that point.
        EventInterval eventInterval2 = (EventInterval) this.mContent;
        if (eventInterval2 != null) {
            this.mMetrics.mEventWriter.writeEvent(eventInterval2, "ABRO.BrowserProcessStartedFromNothing.Time");
        }
    }

    public final void onLoadingFailed(LoadException loadException) {
        this.mFailed = true;
    }

    public final void onPreBrowserProcessStart() {
    }

    public final void onStartCalled() {
    }
}
