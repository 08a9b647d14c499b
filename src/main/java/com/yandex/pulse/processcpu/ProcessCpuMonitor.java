/*
 * Holds what a per-process CPU and memory monitor works with. The caller supplies the context,
 * scheduler, executor, params and broadcaster. The monitor builds its own recorders for ticks,
 * large ticks, thread counts and process memory. Every process key in the params' histogram-name
 * map starts in undiscovered. discovered and previousProcessStats start as the same empty map, and
 * previousMeasurementTimestamp starts at -1.
 */
package com.yandex.pulse.processcpu;

import android.content.Context;

import com.yandex.pulse.MeasurementBroadcasterImpl;
import com.yandex.pulse.ProcessCpuMonitoringParams;
import com.yandex.pulse.measurement.MeasurementScheduler;
import com.yandex.pulse.metrics.MetricsStateManager;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.collections.MapsKt;

public final class ProcessCpuMonitor {
    public final Context context;
    public final MeasurementScheduler measurementScheduler;
    public final Executor backgroundExecutor;
    public final ProcessCpuMonitoringParams processCpuMonitoringParams;
    public final MeasurementBroadcasterImpl measurementBroadcaster;

    /**
     * Both tick recorders use the system tick rate. They differ only in upper bound: 500000 here
     * and 10000000 for the large recorder.
     */
    public final TicksHistogramRecorder ticksHistogramRecorder = new TicksHistogramRecorder(TicksHistogramRecorder.DEFAULT_TICKS_PER_SECOND, 500000L);
    public final LargeTicksHistogramRecorder largeTicksHistogramRecorder = new LargeTicksHistogramRecorder(TicksHistogramRecorder.DEFAULT_TICKS_PER_SECOND, 10000000L);
    public final MetricsStateManager threadCountHistogramRecorder = new MetricsStateManager(15);
    public final ProcessMemoryHistogramRecorder processMemoryHistogramRecorder = new ProcessMemoryHistogramRecorder();

    public final ProcessCpuMonitor$measurementSchedulerObserver$1 measurementSchedulerObserver = new ProcessCpuMonitor$measurementSchedulerObserver$1(this, 0);

    public LinkedHashSet undiscovered = new LinkedHashSet();
    public Map discovered = MapsKt.emptyMap();
    /**
     * Initialized from discovered, so both fields start out referring to one empty map.
     */
    public Map previousProcessStats = discovered;
    public long previousMeasurementTimestamp = -1;

    public MeasurementTask currentMeasurementTask;

    public ProcessCpuMonitor(Context context, MeasurementScheduler scheduler, Executor backgroundExecutor, ProcessCpuMonitoringParams processCpuMonitoringParams, MeasurementBroadcasterImpl measurementBroadcaster) {
        this.context = context;
        this.measurementScheduler = scheduler;
        this.backgroundExecutor = backgroundExecutor;
        this.processCpuMonitoringParams = processCpuMonitoringParams;
        this.measurementBroadcaster = measurementBroadcaster;

        // Keys are copied in the map's iteration order, and the LinkedHashSet keeps that order
        // while holding each key once.
        for (Object key : this.processCpuMonitoringParams.processToHistogramBaseName.keySet()) {
            this.undiscovered.add(key);
        }
    }
}
