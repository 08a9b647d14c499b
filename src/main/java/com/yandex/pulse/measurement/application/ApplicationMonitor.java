/*
 * Pairs an active-state monitor with an l instance built from the given measurement scheduler;
 * each ApplicationMonitor creates its own pair.
 */
package com.yandex.pulse.measurement.application;

import com.yandex.pulse.measurement.MeasurementScheduler;

import ru.rustore.sdk.pushclient.delivery.l;

public final class ApplicationMonitor {
    public final ActiveStateMonitor activeStateMonitor = new ActiveStateMonitor();
    public final l trafficStatsMonitor;

    public ApplicationMonitor(final MeasurementScheduler measurementScheduler) {
        this.trafficStatsMonitor = new l(measurementScheduler);
    }


}
