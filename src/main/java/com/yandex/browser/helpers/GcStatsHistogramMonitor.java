package com.yandex.browser.helpers;

import android.os.Debug;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

/**
 * The start-up GC statistics: the ART collection count and time taken at the main activity's
 * onCreate start (-1 until taken), reported later as deltas through the histogram proxy.
 */
public final class GcStatsHistogramMonitor {
    public int gcCountAtStart;
    public long gcTimeAtStart;
    public RecordHistogramProxyImpl source;

    /**
     * Records the GC time spent since the start under the given name, as the count is reported:
     * nothing while no baseline was taken or the runtime stat is missing or not a number.
     */
    public final void reportDurationStatsFor(String histogramName) {
        if (this.gcTimeAtStart == -1L) {
            return;
        }
        String gcTimeStat = Debug.getRuntimeStat("art.gc.gc-time");
        if (gcTimeStat == null) {
            return;
        }
        long gcTime;
        try {
            gcTime = Long.parseLong(gcTimeStat);
        } catch (NumberFormatException unused) {
            return;
        }
        this.source.recordTimesHistogram(histogramName, gcTime - this.gcTimeAtStart, TimeUnit.MILLISECONDS);
    }
}
