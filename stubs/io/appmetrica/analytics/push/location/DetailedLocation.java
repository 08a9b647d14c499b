// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): a location with the outcome of getting it.
package io.appmetrica.analytics.push.location;

import android.location.Location;

public final class DetailedLocation {
    public final Location location;
    public final LocationStatus status;

    public DetailedLocation(Location location, LocationStatus status) {
        this.location = location;
        this.status = status;
    }
}
