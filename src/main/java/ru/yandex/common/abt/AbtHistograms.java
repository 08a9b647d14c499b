/*
 * Collects uptime stamps and failure flags for the ABT loading stages, and AbtLib fills the
 * library stamps. recordDuration sends a positive millisecond span to a times histogram.
 */
package ru.yandex.common.abt;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

public final class AbtHistograms {
    public boolean getExperimentsFailed;
    public long getExperimentsFinished;
    public long getExperimentsStartedTime;
    public long gotExperimentsData;
    public long gotUuidTime;
    public boolean initFailed;
    public long initFinishedTime;
    public long initStartedTime;
    public long libInitFinished;
    public long libInitStarted;
    public long libLoaded;
    public boolean uuidIsNull;

    public static void recordDuration(RecordHistogramProxyImpl histogramProxy, String name, long durationMs) {
        // Zero or negative spans are dropped without being recorded.
        if (durationMs <= 0) {
            return;
        }
        histogramProxy.recordTimesHistogram(name, durationMs, TimeUnit.MILLISECONDS);
    }
}
