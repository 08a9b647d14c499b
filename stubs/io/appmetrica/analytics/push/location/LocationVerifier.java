// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): checks a location against a push's filters.
package io.appmetrica.analytics.push.location;

import android.location.Location;

public interface LocationVerifier {
    LocationStatus verifyLocation(Location location);
}
