// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): gives the location that a push's filters are checked against.
package io.appmetrica.analytics.push.location;

public interface LocationProvider {
    DetailedLocation getLocation(String provider, long timeoutMillis, LocationVerifier verifier);
}
