/*
 * A table entry pairing a coordinate with the time it was resolved and the fetch strategy in force
 * at that time; together these rank entries against each other. mPersistedFormCached holds the
 * stored string when the entry was restored from preferences and stays null for new results.
 * toString includes it for debugging.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.websearch.DataFetchStrategy$1;

public final class LocationResolver$ResolvedCoordinate {
    public final LocationResolver$CompetitiveCoordinate coordinate;
    public final DataFetchStrategy$1 lbsFetchStrategy;
    public String mPersistedFormCached;
    public final long timestamp;

    public LocationResolver$ResolvedCoordinate(LocationResolver$CompetitiveCoordinate coordinate, long timestamp, DataFetchStrategy$1 lbsFetchStrategy) {
        this.mPersistedFormCached = null;
        this.coordinate = coordinate;
        this.timestamp = timestamp;
        this.lbsFetchStrategy = lbsFetchStrategy;
    }

    @Override
    public final String toString() {
        return "ResolvedCoordinate{timestamp=" + this.timestamp + ", lbsFetchStrategy=" + this.lbsFetchStrategy + ", coordinate=" + this.coordinate + ", mPersistedFormCached='" + this.mPersistedFormCached + '\'' + '}';
    }
}
