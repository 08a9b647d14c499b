/*
 * Runnable carrying one key-metric result. When run, it sends the metric to the screen tracker's
 * MetricsReporter with the screen, startup type and label, then hands the score to the screen's
 * MetricsAggregator so it can count toward the total score.
 */
package com.yandex.pulse.mvi;

import yads.AliceV2ChatListViewController;

public final class KeyMetricReporter implements Runnable {
    public final MobileVelocityIndexScreenSpecificTracker tracker;
    public final String metricName;
    public final long timestampMillis;
    public final double score;
    public final String label;
    public final String startupType;

    public KeyMetricReporter(MobileVelocityIndexScreenSpecificTracker tracker, String metricName, long timestampMillis, double score, String label, String startupType) {
        this.tracker = tracker;
        this.metricName = metricName;
        this.timestampMillis = timestampMillis;
        this.score = score;
        this.label = label;
        this.startupType = startupType;
    }

    @Override
    public final void run() {
        MobileVelocityIndexScreenSpecificTracker tracker = this.tracker;
        MetricsReporter metricsReporter = tracker.mMetricsReporter;
        ScreenToken screen = tracker.mScreen;
        String name = metricName;
        long timestamp = timestampMillis;
        double metricScore = score;
        metricsReporter.reportKeyMetric(screen, name, timestamp, metricScore, label, startupType);
        AliceV2ChatListViewController trackers = tracker.mTrackers;
        // The aggregator is created lazily on first use.
        if (((MetricsAggregator) trackers.chatListViewController) == null) {
            // The supplier stored in chatListAdapter is a TotalScoreCalculatorSupplier, so the
            // first report for a screen creates its aggregator and later reports reuse it.
            trackers.chatListViewController = (MetricsAggregator) ((TotalScoreCalculatorSupplier) trackers.chatListAdapter).get_2();
        }
        ((MetricsAggregator) trackers.chatListViewController).setMetricScore(metricScore, name);
    }
}
