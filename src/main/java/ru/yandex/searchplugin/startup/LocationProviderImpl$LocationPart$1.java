/*
 * Immutable snapshot of cell and wifi readings together with the time it was taken, able to report
 * how long it stays valid.
 */
package ru.yandex.searchplugin.startup;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocationProviderImpl$LocationPart$1 {

    public final String mnc;

    public final String mcc;

    public final Integer lac;

    public final Integer cid;

    public final int signalStrength;

    /**
     * May be null when no scan list was available, and empty when every scan result was filtered
     * out.
     */
    public final List wifiAps;

    public final List mccList;

    /**
     * Elapsed-realtime milliseconds when the snapshot was taken, or -180000 for the constructor's
     * initial snapshot.
     */
    public final long mLastUpdateTime;
    public final AtomicInteger mNetworkCounterRef;
    /**
     * The shared counter is copied once here. A later read that differs means the network changed
     * after this snapshot.
     */
    public final int mNetworkCounterValue;

    public LocationProviderImpl$LocationPart$1(final long currentTime, final AtomicInteger networkChangeCount, final String mcc, final String mnc, final Integer lac, final Integer cid, final int signalStrength, final ArrayList wifiAps, final List mccList) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.lac = lac;
        this.cid = cid;
        this.signalStrength = signalStrength;
        this.wifiAps = wifiAps;
        this.mccList = mccList;
        this.mLastUpdateTime = currentTime;
       this.mNetworkCounterRef = networkChangeCount;
        this.mNetworkCounterValue = mNetworkCounterRef.get();
    }

    // Data expires three minutes after the update, or at once when the network has changed since.
    public final long getTimeTillExpiration() {
        if (mNetworkCounterRef.get() != mNetworkCounterValue) {
            return -1L;
        }
        // Example: a snapshot taken at 1,000,000 ms returns 80,000 at 1,100,000 ms. From 1,180,000
        // ms on the result is zero or negative.
        return this.mLastUpdateTime + 180000L - SystemClock.elapsedRealtime();
    }
}
