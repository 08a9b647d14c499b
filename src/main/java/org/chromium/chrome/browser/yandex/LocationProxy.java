/*
 * Wraps an android Location so callers can read its coordinates, accuracy, time and source one
 * value at a time, each read going through to the wrapped object.
 */
package org.chromium.chrome.browser.yandex;

import android.location.Location;
import android.location.LocationManager;

public final class LocationProxy {
    public final Location mLocation;

    public LocationProxy(Location location) {
        this.mLocation = location;
    }

    /**
     * True only for the GPS provider; network and all other providers give false.
     */
    public final boolean isGPSSource() {
        return LocationManager.GPS_PROVIDER.equals(this.mLocation.getProvider());
    }

    public final double getLatitude() {
        return this.mLocation.getLatitude();
    }

    public final double getLongitude() {
        return this.mLocation.getLongitude();
    }

    public final double getAccuracy() {
        return this.mLocation.getAccuracy();
    }

    public final long getTime() {
        return this.mLocation.getTime();
    }
}
