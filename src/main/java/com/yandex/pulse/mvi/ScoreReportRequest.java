/*
 * Immutable bundle of everything needed to report one computed score.
 * computeScoreInBackgroundAndReport fills it, including the startup type and responsiveness flag
 * as they stood at that call, and passes it to ScoreComputationRunnable.
 */
package com.yandex.pulse.mvi;

public final class ScoreReportRequest {
    public final long timestampMillis;
    public final String metricName;
    public final MobileVelocityIndexScreenSpecificTracker tracker;
    public final String label;
    public final String startupType;
    public final boolean responsivenessEnabled;

    public ScoreReportRequest(MobileVelocityIndexScreenSpecificTracker tracker,
                              String metricName, long timestampMillis, String label, String startupType, boolean responsivenessEnabled) {
        this.tracker = tracker;
        this.metricName = metricName;
        this.timestampMillis = timestampMillis;
        this.label = label;
        this.startupType = startupType;
        this.responsivenessEnabled = responsivenessEnabled;
    }
}
