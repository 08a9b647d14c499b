/*
 * Immutable value for a location fix: a point, a precision, an elapsed-realtime timestamp and a
 * source. equals compares all four fields, precision via Double.compare, so NaN equals NaN and 0.0
 * differs from -0.0, which agrees with the bit-based hash.
 */
package com.yandex.android.websearch.net.cookies;

import androidx.annotation.NonNull;

import com.syrilor.commons.geo.GeoPoint;

public final class GeoLocation {
    @NonNull
    public final GeoPoint mGeoPoint;

    /**
     * location precision
     */
    public final double mPrecision;

    /**
     * The time of this fix.
     */
    public final long mElapsedRealtime;

    @NonNull
    public final GeoLocation$Source mSource;

    public GeoLocation(@NonNull final GeoPoint geoPoint, final double precision, final long elapsedRealtime,
                @NonNull final GeoLocation$Source source) {
        mGeoPoint = geoPoint;
        mPrecision = precision;
        mElapsedRealtime = elapsedRealtime;
        mSource = source;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        final GeoLocation that = (GeoLocation) o;

        return Double.compare(that.mPrecision, mPrecision) == 0
                && mElapsedRealtime == that.mElapsedRealtime && mGeoPoint.equals(that.mGeoPoint) && mSource == that.mSource;
    }

    @Override
    public int hashCode() {
        int result = mGeoPoint.hashCode();
        long temp = Double.doubleToLongBits(mPrecision);
        // Folding the high 32 bits into the low ones, as Double.hashCode does, keeps both halves
        // of the long in the hash.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = mElapsedRealtime;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // The enum hash is an identity hash, so the result is stable within one process but can
        // differ between runs.
        result = 31 * result + mSource.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GeoLocation{" +
                "mGeoPoint=" + mGeoPoint +
                ", mPrecision=" + mPrecision +
                ", mTimestamp=" + mElapsedRealtime +
                ", mSource=" + mSource +
                '}';
    }
}
