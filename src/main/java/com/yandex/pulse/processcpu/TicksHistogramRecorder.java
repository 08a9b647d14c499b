/*
 * Converts CPU tick spend into a millisecond value and adds it to a time histogram keyed by
 * process name prefix. Each histogram is created on first use for its prefix and then cached for
 * reuse. The default tick rate is read from SysUtils once, when the class is initialized.
 */
package com.yandex.pulse.processcpu;

import androidx.collection.SimpleArrayMap;
import androidx.room.RoomDatabaseAppKt;
import androidx.room.TransactorAppKt;

import com.yandex.pulse.histogram.ComponentHistograms;
import com.yandex.pulse.histogram.HistogramBase;
import com.yandex.pulse.metrics.SysUtils;
import com.yandex.pulse.metrics.SysUtils$TicksPerSecondHolder;

public class TicksHistogramRecorder {
    public final long ticksPerSecond;
    public final long histogramUpperBound;
    public final SimpleArrayMap histograms = new SimpleArrayMap(0);

    public static final long DEFAULT_TICKS_PER_SECOND;

    static {
        // Initializes SysUtils before its tick rate is read.
        SysUtils sysUtils = SysUtils.INSTANCE;
        DEFAULT_TICKS_PER_SECOND = SysUtils$TicksPerSecondHolder.ticksPerSecond;
    }

    public TicksHistogramRecorder(long ticksPerSecond, long histogramUpperBound) {
        this.ticksPerSecond = ticksPerSecond;
        this.histogramUpperBound = histogramUpperBound;
    }

    public final void recordHistogram(String processNamePrefix, long cpuSpend, long measurementDurationMs, long appCoreCount) {
        // Scales ticks to milliseconds of CPU per measurement, multiplied by the app core count.
        // For example, 50 ticks at 100 ticks/s over 1000 ms on 4 cores gives 50*1000*4/100/1000 =
        // 2. Each division truncates, and a zero tick rate or duration throws ArithmeticException.
        long spendMs = (cpuSpend * 1000) * appCoreCount / this.ticksPerSecond / measurementDurationMs;

        HistogramBase histogram = (HistogramBase) this.histograms.get(processNamePrefix);
        if (histogram == null) {
            // Initializes ComponentHistograms before the histogram is created.
            Object lock = ComponentHistograms.lock;
            // Built with the prefix as its name and this recorder's upper bound, then cached, so
            // later calls with the same prefix add to the same histogram.
            histogram = TransactorAppKt.getCustomTimesHistogramMilliseconds(RoomDatabaseAppKt.getApplicationHistograms(), processNamePrefix, 10L, this.histogramUpperBound, 100);
            this.histograms.put(processNamePrefix, histogram);
        }
        histogram.addTime(spendMs);
    }
}
