/*
 * Records cold-start timing histograms for an assist launch. onStartAssistActivity stores the
 * start timestamp and records the time until start. Each later draw callback then records the
 * uptime elapsed since that stored value under its own histogram name. The start must be stored
 * first, otherwise the other callbacks subtract from the field's initial 0. The remaining
 * callbacks are inherited from EmptyIntentStartHistograms.
 */
package com.yandex.browser.histogram.intentstart;

import android.os.SystemClock;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

public final class AssistColdStartHistograms extends EmptyIntentStartHistograms {
    /**
     * Start timestamp in SystemClock.uptimeMillis units, and every recorded duration is now minus
     * this value; for example, set to 2000 and drawn at 2350 gives 350 ms.
     */
    public long mMainActivityStartTime;
    public final RecordHistogramProxyImpl mRecordHistogramProxy;

    public AssistColdStartHistograms(RecordHistogramProxyImpl _recordHistogramProxy) {
        mRecordHistogramProxy = _recordHistogramProxy;
    }

    @Override
    public void onAliceActivityFirstFrameDrawEnd(long intentStartTimestamp) {
        // The intentStartTimestamp argument is ignored, and the sample is measured against the
        // current uptime at the moment this callback runs.
        final long startupTime = SystemClock.uptimeMillis() - mMainActivityStartTime;
        mRecordHistogramProxy.recordTimesHistogram("ABRO.TimeUntilFrameDrawn.Cold.Assistant.AliceActivity",
                startupTime, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onAliceActivityPreDrawn() {
        final long startupTime = SystemClock.uptimeMillis() - mMainActivityStartTime;
        mRecordHistogramProxy.recordTimesHistogram("ABRO.TimeUntilUiVisible.Cold.Assistant.AliceActivity",
                startupTime, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onMainActivityPreDrawn() {
        final long startupTime = SystemClock.uptimeMillis() - mMainActivityStartTime;
        mRecordHistogramProxy.recordTimesHistogram("ABRO.TimeUntilUiVisible.Cold.Assistant.MainActivity",
                startupTime, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onStartAssistActivity(long activityStartTime) {
        // Stored before the first sample so this histogram and all later ones share one reference
        // point; the caller must pass an uptime-based value for the subtraction to be meaningful.
        mMainActivityStartTime = activityStartTime;
        final long startupTime = SystemClock.uptimeMillis() - mMainActivityStartTime;
        mRecordHistogramProxy.recordTimesHistogram("ABRO.TimeUntilStart.Cold.Assistant.AssistActivity",
                startupTime, TimeUnit.MILLISECONDS);
    }
}
