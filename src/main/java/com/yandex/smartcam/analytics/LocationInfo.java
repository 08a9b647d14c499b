/*
 * Immutable location fix: latitude and longitude as doubles, a recency value as a long and an
 * accuracy as a float, all set once in the constructor.
 */
package com.yandex.smartcam.analytics;

public final class LocationInfo {

    public final double latitude;

    public final double longitude;

    public final long recency;

    public final float accuracy;

    public LocationInfo(
            double latitude,
            double longitude,
            long recency,
            float accuracy
    ) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.recency = recency;
        this.accuracy = accuracy;
    }

}
