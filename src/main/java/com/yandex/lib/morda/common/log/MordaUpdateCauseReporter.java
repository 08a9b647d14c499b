/*
 * Wraps a MordaMetricaReportManager passed in at construction; that final field is its only state,
 * and it adds no behavior of its own.
 */
package com.yandex.lib.morda.common.log;

public final class MordaUpdateCauseReporter {
    public final MordaMetricaReportManager metricaReportManager;

    public MordaUpdateCauseReporter(MordaMetricaReportManager mordaMetricaReportManager) {
        this.metricaReportManager = mordaMetricaReportManager;
    }
}
