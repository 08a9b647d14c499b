// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): the outcome of getting a location for a push.
package io.appmetrica.analytics.push.location;

public abstract class LocationStatus {
    public final String message;

    protected LocationStatus(String message) {
        this.message = message;
    }

    public static final class LocationProviderReturnedNull extends LocationStatus {
        public LocationProviderReturnedNull(String message) {
            super(message);
        }
    }
}
