/*
 * Immutable pairing of a location fix with its freshest timestamp in milliseconds, which callers
 * subtract from their own time to judge its age.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.websearch.net.cookies.GeoLocation;

public final class LocationResolver$CompetitiveCoordinate {
    public final long mFreshestTimestamp;
    public final GeoLocation mGeoLocation;

    public LocationResolver$CompetitiveCoordinate(long mFreshestTimestamp, GeoLocation mGeoLocation) {
        this.mFreshestTimestamp = mFreshestTimestamp;
        this.mGeoLocation = mGeoLocation;
    }
}
