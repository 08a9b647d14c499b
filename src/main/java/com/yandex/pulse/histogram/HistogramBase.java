/*
 * Abstract histogram holding only its name; subclasses implement recording, range matching, name
 * hashing and delta snapshots, and findCorruption reports 0 unless overridden.
 */
package com.yandex.pulse.histogram;

public abstract class HistogramBase {
    public final String histogramName;

    public HistogramBase(String histogramName) {
        this.histogramName = histogramName;
    }

    public abstract void addCountImpl(int value, int count);

    public abstract void addImpl(int value);

    /**
     * Clamps a long time into int range before recording, e.g. 3000000000 becomes
     * Integer.MAX_VALUE.
     */
    public final void addTime(long time) {
        addImpl((int) (time > 2147483647L ? Integer.MAX_VALUE : time < -2147483648L ? Integer.MIN_VALUE : time));
    }

    public int findCorruption(HistogramSamples histogramSamples) {
        return 0;
    }

    public abstract boolean hasConstructionArguments(int minimum, int maximum, int bucketCount);

    public abstract long nameHash();

    public abstract HistogramSamples snapshotDelta();
}
