/*
 * Holds one latitude and longitude pair in degrees as an immutable value made through valueOf.
 * Equality and hashing use both coordinates exactly, so points can serve as map keys.
 */
package com.yandex.alicekit.core.location;

/**
 * A point on the globe, in degrees.
 */
public final class GeoPoint {
    public final double mLatitude;
    public final double mLongitude;

    private GeoPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public static GeoPoint valueOf(double latitude, double longitude) {
        return new GeoPoint(latitude, longitude);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeoPoint)) return false;
        GeoPoint point = (GeoPoint) other;
        // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
        // which matches Double.hashCode, so equal points always hash alike.
        return Double.compare(point.mLatitude, mLatitude) == 0 && Double.compare(point.mLongitude, mLongitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(mLatitude) + Double.hashCode(mLongitude);
    }

    @Override
    public String toString() {
        // Latitude then longitude, joined by a comma with no space: for example 1.5,2.0.
        return mLatitude + "," + mLongitude;
    }
}
