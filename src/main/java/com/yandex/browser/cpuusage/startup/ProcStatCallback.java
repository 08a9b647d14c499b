/*
 * Turns two `/proc` stat readings into millisecond durations once clock ticks per second are
 * known, and records each positive duration both as a times histogram and as a trace event. The
 * recorder and the histogram names come from the `ProcStatHistogramTarget` built by
 * `MainEntriesProcStatLogger`. Nothing is recorded if either reading is missing or if the process
 * start time is below the recorder's delay.
 */
package com.yandex.browser.cpuusage.startup;

import com.yandex.browser.base.traceevents.EventWriter;
import com.yandex.browser.cpuusage.StatReading;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

public final class ProcStatCallback {
    public final ProcStatHistogramTarget common;
    public final StatReading taskReading;
    public final StatReading processReading;

    public ProcStatCallback(
            ProcStatHistogramTarget common,
            StatReading taskReading,
            StatReading processReading) {
        this.common = common;
        this.taskReading = taskReading;
        this.processReading = processReading;
    }

    public final void onClockTicksInSecondReady(long clockTicksPerSecond) {
        if (taskReading != null && processReading != null) {

            ProcStatHistogramTarget di = this.common;
            StatReading taskReading = this.taskReading;
            StatReading processReading = this.processReading;

            ProcStatHistogramRecorder logger = ((MainEntriesProcStatLogger) di.mParamOverrideMap).mHistogramRecorder;
            // Ticks are converted to milliseconds as ticks times 1000 divided by ticks per second:
            // for example, a `startTime` of 250 ticks at 100 ticks per second gives 2500 ms.
            long totalProcessTimeSteady = processReading.startTime * 1000L / clockTicksPerSecond;
            if (totalProcessTimeSteady >= logger.delay) {
                long mainCpuDuration = taskReading.getTotalCpuTicks();
                long totalCpuDuration = processReading.getTotalCpuTicks();
                // The children figure is the process total minus the calling thread's own ticks,
                // meaning CPU time spent on all other threads.
                long childrenCpuDuration = totalCpuDuration - mainCpuDuration;

                String taskUsageHistogramName = (String) di.mManager;

                ProcStatHistogramRecorder callback2 = logger;
                // Integer division truncates, so at 100 ticks per second 37 ticks give 370 ms, and
                // anything under one tick's worth ends up as 0.
                long duration = mainCpuDuration * 1000L / clockTicksPerSecond;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // A zero or negative duration is skipped, so neither the histogram nor the trace
                // event is written for it.
                if (duration > 0L) {
                    ((RecordHistogramProxyImpl) callback2.handler).recordTimesHistogram(taskUsageHistogramName, duration, timeUnit);
                    ((EventWriter) callback2.runnable).writeEvent(duration, taskUsageHistogramName);
                }

                String mainThreadUsageHistogramName = (String) di.mFeatureOverrideMap;

                // This duration is recorded under the second name passed to `collectCpuUsage`.
                duration = childrenCpuDuration * 1000L / clockTicksPerSecond;
                if (duration > 0L) {
                    ((RecordHistogramProxyImpl) callback2.handler).recordTimesHistogram(mainThreadUsageHistogramName, duration, timeUnit);
                    ((EventWriter) callback2.runnable).writeEvent(duration, mainThreadUsageHistogramName);
                }
            }
        }
    }
}
