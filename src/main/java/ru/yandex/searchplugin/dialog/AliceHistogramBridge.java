/*
 * Forwards Alice kit time histograms to the app's metrics reporter, choosing by name. Names
 * starting with "AliceActivity.Drawn" or "AliceActivity.RecognitionStarted" first record a
 * launch-timing stage, and "AliceLib.ContactSyncDuration" is reported with no stage. Every other
 * name is ignored.
 */
package ru.yandex.searchplugin.dialog;

import com.yandex.alicekit.core.histogram.HistogramBridge;
import com.yandex.android.log.AppLaunchTimingStage;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.yatagan.Lazy;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchplugin.stats.SearchAppMetricsReporter;

public final class AliceHistogramBridge implements HistogramBridge {
    public final AppPerformanceStatsManagerImpl mAppPerformanceStatsManager;
    /**
     * Resolved through get() only inside a matching branch, so ignored histograms never reach the
     * reporter.
     */
    public final Lazy mMetricsReporter;

    public AliceHistogramBridge(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, Lazy metricsReporterProvider) {
        this.mAppPerformanceStatsManager = appPerformanceStatsManagerImpl;
        this.mMetricsReporter = metricsReporterProvider;
    }

    @Override // com.yandex.alicekit.core.histogram.HistogramBridge
    public final void recordTimeHistogram(String histogramName, long duration, long maxDuration, long bucketCount) {
        // Prefix match, so any name extending this prefix also marks the draw stage.
        if (histogramName.startsWith("AliceActivity.Drawn")) {
            this.mAppPerformanceStatsManager.trackState(AppLaunchTimingStage.ALICE_ACTIVITY_DRAW);
            ((SearchAppMetricsReporter) this.mMetricsReporter.get()).reportTimeMetric((int) bucketCount, duration, 1L, maxDuration, histogramName, TimeUnit.MILLISECONDS);
            return;
        }
        // Also a prefix test, unlike the exact equals used for contact sync below.
        if (histogramName.startsWith("AliceActivity.RecognitionStarted")) {
            this.mAppPerformanceStatsManager.trackState(AppLaunchTimingStage.ALICE_RECOGNITION_STARTED);
            ((SearchAppMetricsReporter) this.mMetricsReporter.get()).reportTimeMetric((int) bucketCount, duration, 1L, maxDuration, histogramName, TimeUnit.MILLISECONDS);
        } else if (histogramName.equals("AliceLib.ContactSyncDuration")) {
            ((SearchAppMetricsReporter) this.mMetricsReporter.get()).reportTimeMetric((int) bucketCount, duration, 1L, maxDuration, histogramName, TimeUnit.MILLISECONDS);
        }
    }
}
