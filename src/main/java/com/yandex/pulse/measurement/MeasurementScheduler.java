/*
 * Owns a runnable scheduler and a list of observers, and on stop clears the measurement state they
 * hold. stopMeasurement does nothing unless the scheduler is running. Otherwise it stops the
 * scheduler first, then walks the observers in order; for those of kind 0 it cancels the owning
 * process CPU monitor's current task and resets its previous timestamp and stats.
 */
package com.yandex.pulse.measurement;

import com.yandex.pulse.processcpu.MeasurementTask;
import com.yandex.pulse.processcpu.ProcessCpuMonitor;
import com.yandex.pulse.processcpu.ProcessCpuMonitor$measurementSchedulerObserver$1;
import com.yandex.pulse.utils.RunnableScheduler;

import java.util.ArrayList;

import kotlin.collections.MapsKt;

public final class MeasurementScheduler {
    public long intervalMilliseconds;
    public final ArrayList<Object> observers;
    public final RunnableScheduler runnableScheduler;

    public MeasurementScheduler() {
        this.observers = new ArrayList<Object>();
        this.runnableScheduler = new RunnableScheduler(() -> {
        });
    }

    public final void stopMeasurement() {
        final RunnableScheduler runnableScheduler = this.runnableScheduler;
        if (!runnableScheduler.isRunning) {
            return;
        }
        runnableScheduler.stop();
        final ArrayList<Object> observers = this.observers;
        // The size is read once, so the loop covers the observers present when stopping began.
        final int size = observers.size();
        for (int i = 0; i < size; i++) {
            // Every element is cast, so the list may only hold scheduler observers.
            final ProcessCpuMonitor$measurementSchedulerObserver$1 observer = (ProcessCpuMonitor$measurementSchedulerObserver$1) observers.get(i);
            // Only the process CPU monitor's observer has measurement state to reset.
            if (observer.kind == 0) {
                final ProcessCpuMonitor monitor = (ProcessCpuMonitor) observer.owner;
                final MeasurementTask currentMeasurementTask = monitor.currentMeasurementTask;
                if (currentMeasurementTask != null) {
                    // Sets the task's cancel flag before the monitor drops its reference to it.
                    currentMeasurementTask.canceled.set(true);
                    monitor.currentMeasurementTask = null;
                }
                // -1 and an empty map discard the previous reading, so a later measurement starts
                // without one.
                monitor.previousMeasurementTimestamp = -1L;
                monitor.previousProcessStats = MapsKt.emptyMap();
            }
        }
    }
}
