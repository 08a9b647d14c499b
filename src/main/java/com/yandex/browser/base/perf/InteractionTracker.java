/*
 * Measures input latency by recording each input event's delay, from its event time to now, in a
 * times histogram, and also under mHistogramWithSuffix when that is set. The constructor registers
 * the tracker's AccessibilityModeObserver with ChromeAccessibilityUtil, creating its observer list
 * if absent. mEnabled is set to the opposite of the accessibility state.
 */
package com.yandex.browser.base.perf;

import android.os.SystemClock;
import android.view.InputEvent;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.util.ChromeAccessibilityUtil;
import org.chromium.ui.accessibility.AccessibilityState;

import ru.yandex.mt.collections.Lists;

public final class InteractionTracker {
    public final AccessibilityModeObserver mAccessibilityModeObserver = new AccessibilityModeObserver(this);
    public boolean mEnabled;
    public String mHistogramWithSuffix;
    /**
     * -1 until the first onInputEvent, then the event time of the latest event handled.
     */
    public long mLastInputEventTimestamp = -1;
    public final TraceWriter mTraceWriter;

    public InteractionTracker(TraceWriter traceWriter) {
        this.mTraceWriter = traceWriter;
        ChromeAccessibilityUtil.get().getClass();
        this.mEnabled = !AccessibilityState.isAccessibilityEnabled();
        ChromeAccessibilityUtil accessibilityUtil = ChromeAccessibilityUtil.get();
        // The observer list starts out null, so it is created here before registering.
        if (accessibilityUtil.mObservers == null) {
            accessibilityUtil.mObservers = new ObserverList();
        }
        accessibilityUtil.mObservers.addObserver(this.mAccessibilityModeObserver);
        this.mEnabled = !AccessibilityState.isAccessibilityEnabled();
    }

    public final void onInputEvent(InputEvent inputEvent) {
        long eventTime = inputEvent.getEventTime();
        // getEventTime uses the uptime base, so the difference is the processing delay. An event
        // stamped 1000 and handled at 1016 records 16 ms.
        long uptimeMillis = SystemClock.uptimeMillis() - eventTime;
        Lists.recordTimesHistogram(uptimeMillis, "ABRO.InputEvent.ProcessingDelay");
        String histogramWithSuffix = this.mHistogramWithSuffix;
        if (histogramWithSuffix != null) {
            Lists.recordTimesHistogram(uptimeMillis, histogramWithSuffix);
        }
        this.mLastInputEventTimestamp = eventTime;
    }
}
