/*
 * Feeds the first-frame callback into the controller. On the first frame drawn while the activity
 * has not been paused, it stores the timestamp, reports GC count and duration up to that frame
 * through the controller's GC monitor, and then calls tryRecordDurations.
 */
package com.yandex.browser.helpers;

import android.app.Activity;
import android.os.Debug;

import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;

public final class LoadDurationLoggingController$FirstFrameListener implements FrameDrawTimeDispatcher.FirstFramePostPreDrawListener {
    public final Activity activity;
    public final LoadDurationLoggingController controller;

    public LoadDurationLoggingController$FirstFrameListener(LoadDurationLoggingController controller, Activity activity, boolean isFirstRun) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onFirstFramePostPreDraw(EventTimestamp eventTimestamp) {
        LoadDurationLoggingController loadDurationLoggingController = this.controller;
        Activity activity = this.activity;
        // The null check lets only the first qualifying frame count; later frames, and any frame
        // after a pause, change nothing.
        if (!loadDurationLoggingController.mWasActivityPaused && loadDurationLoggingController.mMainActivityFirstFrameDrawEndTimestamp == null) {
            loadDurationLoggingController.mMainActivityFirstFrameDrawEndTimestamp = eventTimestamp;
            GcStatsHistogramMonitor decodeResult = loadDurationLoggingController.mGcStatsHistogramMonitor;
            // The count is reported only when a baseline exists. A missing or non-numeric runtime
            // stat leaves gc_count at -1 and skips the histogram.
            if (decodeResult.gcCountAtStart != -1) {
                String androidOsRuntimeStatsGcCount = Debug.getRuntimeStat("art.gc.gc-count");
                int gc_count = -1;
                if (androidOsRuntimeStatsGcCount != null) {
                    try {
                        gc_count = Integer.parseInt(androidOsRuntimeStatsGcCount);
                    } catch (NumberFormatException unused) {
                    }
                }
                if (gc_count != -1) {
                    RecordHistogramProxyImpl histogramProxy = (RecordHistogramProxyImpl) decodeResult.source;
                    // For example, a baseline of 12 collections and 15 now records 3.
                    int gcCountDelta = gc_count - decodeResult.gcCountAtStart;
                    histogramProxy.mSink.recordCount100Histogram(gcCountDelta, "ABRO.GarbageCollectionExecution.Count.TimeUntilFrameDrawn.Warm");
                    histogramProxy.mHistogramLogger.logCountHistogram(gcCountDelta, "ABRO.GarbageCollectionExecution.Count.TimeUntilFrameDrawn.Warm");
                }
            }
            // Duration stats are reported whether or not the count was.
            decodeResult.reportDurationStatsFor("ABRO.GarbageCollectionExecution.Duration.TimeUntilFrameDrawn.Warm");
            // Called only after the timestamp is stored, because that timestamp is one of the
            // inputs tryRecordDurations requires.
            loadDurationLoggingController.tryRecordDurations(activity);
        }
    }
}
