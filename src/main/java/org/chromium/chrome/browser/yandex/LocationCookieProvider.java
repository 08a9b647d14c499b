/*
 * Feeds device location fixes to a native location cookie service addressed by the pointer given
 * to create. ApplicationStatus callbacks turn passive-provider updates on or off by activity
 * state, and each accurate GPS or network fix is forwarded to native code.
 * getLastKnownLocationProxy separately picks the best cached fix across all providers. destroy
 * clears the pointer and the location manager, so it must be the last call.
 */
package org.chromium.chrome.browser.yandex;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Date;
import java.util.List;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ApplicationStatus$ActivityStateListener;
import org.chromium.base.Log;

class LocationCookieProvider implements LocationListener, ApplicationStatus$ActivityStateListener {
    public long mAndroidLocationCookieService;
    public LocationManager mLocationManager;
    public boolean mLocationRequested;

    public LocationCookieProvider() {}

    public static LocationCookieProvider create(long locationCookie) {
        Context context = Log.sApplicationContext;

        LocationCookieProvider provider = new LocationCookieProvider();
        provider.mAndroidLocationCookieService = locationCookie;
        provider.mLocationManager = (LocationManager) context.getSystemService("location");

        ApplicationStatus.registerStateListenerForAllActivities(provider);
        // The first subscription follows the current application state, because later changes only
        // arrive through onActivityStateChange.
        provider.onActivityState(ApplicationStatus.getStateForApplication() == 1);

        return provider;
    }

    public final void destroy() {
        ApplicationStatus.unregisterActivityStateListener(this);
        // A zero pointer makes onLocationChanged drop any fix that still arrives.
        this.mAndroidLocationCookieService = 0L;
        this.mLocationManager = null;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (this.mAndroidLocationCookieService != 0 && location != null && location.hasAccuracy()) {
            String provider = location.getProvider();

            // Passive updates keep the provider that produced them, so fixes from other providers
            // are ignored, and isGps tells native code which of the two sources it was.
            boolean isGps = LocationManager.GPS_PROVIDER.equals(provider);
            if (isGps || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                this.nativeNewLocationAvailable(this.mAndroidLocationCookieService, location.getLatitude(),
                        location.getLongitude(), location.getTime(), location.getAccuracy(), isGps);
            }
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {}
    @Override
    public final void onProviderEnabled(String provider) {}
    @Override
    public final void onProviderDisabled(String provider) {}

    public final LocationProxy getLastKnownLocationProxy() {
        Location lastLocation = null;
        float lastAccuracy = Float.MAX_VALUE;

        // Fixes newer than five minutes (300000 ms) before now count as fresh.
        long lastTime = new Date().getTime() - 300000L;
        long bestTime = 0L;
        List<String> providers = this.mLocationManager.getAllProviders();

        if (providers != null) {
            for (String provider : providers) {
                // A provider whose lookup throws is skipped, and the loop goes on to the next one.
                try {
                    Location location = this.mLocationManager.getLastKnownLocation(provider);

                    // Skip providers without a last known location.
                    if (location == null) {
                        continue;
                    }

                    float accuracy = location.getAccuracy();
                    long time = location.getTime();

                    // Among fresh fixes the most accurate wins; a stale fix is kept only while no
                    // fresh one has been chosen, and then the newest stale fix wins. Example: gps
                    // 10 minutes old with accuracy 5 and network 2 minutes old with accuracy 40
                    // yields the network fix, whichever provider comes first.
                    if (time > lastTime && accuracy < lastAccuracy) {
                        lastLocation = location;
                        lastAccuracy = accuracy;
                        bestTime = time;
                    } else if (time < lastTime && lastAccuracy == Float.MAX_VALUE && time > bestTime) {
                        lastLocation = location;
                        bestTime = time;
                    }
                } catch (Throwable e) {}
            }
        }

        if (lastLocation == null) {
            return null;
        }

        return new LocationProxy(lastLocation);
    }

    public final void onActivityState(boolean isActive) {
        if (isActive) {
            try {
                if (this.mLocationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    // Updates come at most every 10000 ms, with no minimum distance, and are
                    // delivered on the main looper.
                    this.mLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 10000L, 0.0f, this, Looper.getMainLooper());
                    this.mLocationRequested = true;
                }
            } catch (Throwable e) {}

        } else {
            // The flag keeps removeUpdates from running when no request was made.
            if (this.mLocationRequested) {
                this.mLocationManager.removeUpdates(this);
                this.mLocationRequested = false;
            }
        }
    }

    // ActivityStateListener interface.
    @Override
    public final void onActivityStateChange(Activity activity, int newState) {
        // Only newState 3 keeps updates on; every other state turns them off.
        this.onActivityState(newState == 3);
    }

    // LocationCookieProvider native methods.
    public native void nativeNewLocationAvailable(
            long nativeLocationCookieService, double latitude, double longitude, double time, double accuracy, boolean isGps);
}
