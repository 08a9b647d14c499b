/*
 * Holds a geographic point, its accuracy and the SystemClock elapsed-realtime time at which it was
 * taken, and computes its age from that time.
 */
package com.yandex.alicekit.core.location;

import android.os.SystemClock;

public class GeoLocation {

    public final GeoPoint mGeoPoint;
    public final double mAccuracy;
    public final long mElapsedRealtimeMillis;

    public GeoLocation(GeoPoint geoPoint, double accuracy, long elapsedRealtimeMillis) {
        this.mGeoPoint = geoPoint;
        this.mAccuracy = accuracy;
        this.mElapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    public final long getRecency() {
        // Age in milliseconds, clamped at zero: a timestamp of 1500 read when the clock shows 1000
        // gives 0, not -500.
        return Math.max(0L, SystemClock.elapsedRealtime() - mElapsedRealtimeMillis);
    }

    @Override
    public final String toString() {
        return "GeoLocation: [" + mGeoPoint + ", accuracy = " + mAccuracy + ", recency = " + getRecency() +
                "]";
    }
}
