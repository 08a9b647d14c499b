/*
 * Pairs a measurement with the supplier of its histogram name and keeps the last cumulative
 * reading.
 */
package com.yandex.browser.cpuusage;

import java.util.function.Supplier;

public final class Recorder {
    public final Supplier mHistogramNameSupplier;
    public final Measurement mMeasurement;
    public long mLastValue;

    public Recorder(String name, Measurement measurement) {
        this(new Recorder$$ExternalSyntheticLambda0(name, 0), measurement);
    }

    public Recorder(Supplier supplier, Measurement measurement) {
        // A value of -1 marks that there is no baseline yet, so the first measurement only seeds
        // it.
        mLastValue = -1;
        mHistogramNameSupplier = supplier;
        mMeasurement = measurement;
    }
}
