/*
 * Holds what is needed to measure showing the keyboard from the dashboard: a histogram recorder, a
 * background tracing trigger, a trace writer, and one ExpectingStage built from the startup
 * monitor. The constructor stores its arguments and creates that stage. The flags and the tap
 * timestamp start at their defaults.
 */
package com.yandex.browser.lib.histograms.scenarios;

import com.yandex.browser.base.perf.TraceWriter;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.perfmon.StartupMonitor;

public final class KeyboardShownFromDashboard {

    public final RecordHistogramProxyImpl mRecordHistogramProxy;
    public final KeyboardShownFromDashboard$BackgroundTracingTrigger mBackgroundTracingManager;
    public final TraceWriter mTraceWriter;

    public final ExpectingStage mExpectingKeyboardShown;

    /**
     * Begins true, while mOneActivationCompleted begins false and mOmniboxTapTimestampMillis
     * begins at zero by Java defaults.
     */
    public boolean mIsColdActivation = true;
    public boolean mOneActivationCompleted;
    public long mOmniboxTapTimestampMillis;

    public KeyboardShownFromDashboard(RecordHistogramProxyImpl recordHistogramProxy,
            KeyboardShownFromDashboard$BackgroundTracingTrigger backgroundTracingTrigger, TraceWriter traceWriter,
            StartupMonitor activityState) {
        mRecordHistogramProxy = recordHistogramProxy;
        mBackgroundTracingManager = backgroundTracingTrigger;
        mTraceWriter = traceWriter;
        mExpectingKeyboardShown = new ExpectingStage(activityState);
    }

}
