/*
 * Holds histograms of received and transmitted bytes, each covering 0 to 10485760 in 100 buckets,
 * plus this process's uid and the last byte counts and measurement time.
 */
package com.yandex.pulse.measurement.application;

import androidx.room.TransactorAppKt;

import com.yandex.pulse.histogram.HistogramBase;

public final class TrafficStatsHistogramRecorder {
    public final HistogramBase rxBytesHistogram;
    public final HistogramBase txBytesHistogram;
    public final int uid;
    public long lastTxBytes;
    public long lastRxBytes;
    public long lastMeasurementTimeStamp;

    public TrafficStatsHistogramRecorder() {
        // Android's Process.myUid returns the uid of the calling process.
        this.uid = android.os.Process.myUid();
        this.rxBytesHistogram = TransactorAppKt.getCustomCountHistogram(0, 10485760, 100, "ApplicationReceivedBytes");
        this.txBytesHistogram = TransactorAppKt.getCustomCountHistogram(0, 10485760, 100, "ApplicationTransmittedBytes");
    }


}
