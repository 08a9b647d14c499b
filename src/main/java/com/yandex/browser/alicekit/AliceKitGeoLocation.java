/*
 * GeoLocation subtype that only forwards point, accuracy and timestamp to the alicekit base class
 * and adds no state of its own.
 */
package com.yandex.browser.alicekit;

import com.yandex.alicekit.core.location.GeoLocation;
import com.yandex.alicekit.core.location.GeoPoint;

public final class AliceKitGeoLocation extends GeoLocation {
    public AliceKitGeoLocation(GeoPoint geoPoint, double accuracy, long timestamp) {
        super(geoPoint, accuracy, timestamp);
    }
}
