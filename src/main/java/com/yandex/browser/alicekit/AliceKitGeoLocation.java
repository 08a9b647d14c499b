/*
 * GeoLocation subtype that only forwards point, accuracy and timestamp to the alicekit base class
 * and adds no state of its own.
 */
package com.yandex.browser.alicekit;

import android.location.Location;

import com.yandex.alicekit.core.location.GeoLocation;
import com.yandex.alicekit.core.location.GeoPoint;

public final class AliceKitGeoLocation extends GeoLocation {
    public AliceKitGeoLocation(GeoPoint geoPoint, double accuracy, long timestamp) {
        super(geoPoint, accuracy, timestamp);
    }

    /** A system fix as a location, its time on the elapsed-realtime clock; null for no fix. */
    public static AliceKitGeoLocation toGeoLocation(Location location) {
        if (location == null) {
            return null;
        }
        return new AliceKitGeoLocation(GeoPoint.valueOf(location.getLatitude(), location.getLongitude()),
                location.getAccuracy(), location.getElapsedRealtimeNanos() / 1000000L);
    }
}
