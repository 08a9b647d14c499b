/*
 * Turns foreground and background switches into histograms: seconds spent in a state before each
 * switch, and the number of switches in each hour.
 */
package com.yandex.pulse.measurement.application;

import com.yandex.pulse.histogram.HistogramBase;

public final class ActiveStateMonitor {
    public boolean isForeground;
    public final ActiveStateHistogramRecorder activeStateHistogramRecorder;
    public long lastSwitchTimeStamp;
    public long lastSwitchNumberTimeStamp;
    public int switchStateCount;
    public ActiveStateMonitor() {
        this.activeStateHistogramRecorder = new ActiveStateHistogramRecorder();
    }

    /**
     * Groups switches into hour windows starting at lastSwitchNumberTimeStamp: inside the window
     * the count grows; past it, the old count is recorded and the window moves on by whole hours.
     * For example, starting from 0 with a count of 4 and n of 7,500,000: 4 is recorded, n3 is 2 so
     * one zero is added, the window moves to 7,200,000 and this switch starts the new count at 1.
     */
    public final void updateSwitchStateNumberHistogram(final long n) {
        final long n2 = n - this.lastSwitchNumberTimeStamp;
        final int switchStateCount = this.switchStateCount;
        if (n2 < 3600000L) {
            ++this.switchStateCount;
        }
        else {
            final HistogramBase stateSwitchNumberHistogram = ActiveStateHistogramRecorder.stateSwitchNumberHistogram;
            stateSwitchNumberHistogram.addImpl(switchStateCount);
            final int n3 = (int)(n2 / 3600000L);
            // Hours without any switch are recorded as zero switches.
            if (n3 > 1) {
                stateSwitchNumberHistogram.addCountImpl(0, n3 - 1);
            }
            this.lastSwitchNumberTimeStamp += 3600000L * n3;
            this.switchStateCount = 1;
        }
    }

    /**
     * Records the time since the last switch in whole seconds, rounded down, under the state
     * isForeground holds at call time, then moves the mark to n; 5,400 ms records 5.
     */
    public final void updateSwitchStateTimeHistogram(final long n) {
        final long n2 = n - this.lastSwitchTimeStamp;
        if (this.isForeground) {
            final int n3 = (int)(n2 / 1000L);
            ActiveStateHistogramRecorder.foregroundTimeHistogram.addImpl(n3);
        }
        else {
            final int n4 = (int)(n2 / 1000L);
            ActiveStateHistogramRecorder.backgroundTimeHistogram.addImpl(n4);
        }
        this.lastSwitchTimeStamp = n;
    }

}
