/*
 * Holds an immutable latitude/longitude pair of doubles, with a factory that refuses non-finite
 * coordinates and a readable string form.
 */
package com.syrilor.commons.geo;

import yads.bl0$$ExternalSyntheticLambda0;

public final class GeoPoint {
    public final double mLatitude;
    public final double mLongitude;

    public GeoPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * Returns null instead of a point when either coordinate is NaN or infinite; for example
     * valueOf(Double.NaN, 30.0) yields null, while the constructor accepts any values unchecked.
     */
    public static GeoPoint valueOf(double latitude, double longitude) {
        if (
                Double.isNaN(latitude)
                        || Double.isInfinite(latitude)
                        || Double.isNaN(longitude)
                        || Double.isInfinite(longitude)
        ) {
            bl0$$ExternalSyntheticLambda0.m$6();
            return null;
        }
        return new GeoPoint(latitude, longitude);
    }

    @Override
    public String toString() {
        return "GeoPoint{latitude=" + mLatitude + ", longitude=" + mLongitude + "}";
    }
}
