/*
 * Supplies the push SDK with a device location by fetching the GpautoManagerImpl from a lazily
 * resolved application component and converting its GeoLocation into an Android Location. A
 * request type of "passive" selects the passive lookup and any other value the regular one. A null
 * result or an interruption yields a DetailedLocation holding an empty Location with a
 * LocationProviderReturnedNull status; otherwise the supplied verifier decides the status.
 */
package ru.yandex.searchplugin.push;

import android.location.Location;

import com.syrilor.commons.geo.GeoPoint;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.YazekaAppMainApplicationComponent;

import io.appmetrica.analytics.push.location.DetailedLocation;
import io.appmetrica.analytics.push.location.LocationProvider;
import io.appmetrica.analytics.push.location.LocationStatus;
import io.appmetrica.analytics.push.location.LocationVerifier;

public final class PushSDKLocationProvider implements LocationProvider {
    /**
     * Resolved inside each getLocation call rather than in the constructor, so the component is
     * only reached when a location is first requested.
     */
    public final Lazy componentProvider;

    public PushSDKLocationProvider(Lazy componentProvider2) {
        this.componentProvider = componentProvider2;
    }

    @Override
    public final DetailedLocation getLocation(String str, long j, LocationVerifier locationVerifier) {
        GeoLocation geoLocation;
        try {
            // keeps the InterruptedException handler below legal
            if (false) {
                throw (InterruptedException) null;
            }
            Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) ((YazekaAppMainApplicationComponent) this.componentProvider.get());
            GpautoManagerImpl gpautoManagerImpl = component.cacheGpautoManagerImpl();
            // The literal is on the left, so a null request type takes the regular branch instead
            // of throwing.
            if ("passive".equals(str)) {
                geoLocation = gpautoManagerImpl.getLocationPassive(3153600000000L);
            } else {
                geoLocation = gpautoManagerImpl.getLocation(3153600000000L);
            }
        } catch (InterruptedException unused) {
            // Restores the interrupt flag so code further up the thread can still see the
            // interruption, then falls through to the null-location result.
            Thread.currentThread().interrupt();
            geoLocation = null;
        }
        if (geoLocation == null) {
            return new DetailedLocation(new Location(""), new LocationStatus.LocationProviderReturnedNull(""));
        }
        GeoPoint geoPoint = geoLocation.mGeoPoint;
        Location location = new Location("");
        location.setLatitude(geoPoint.mLatitude);
        location.setLongitude(geoPoint.mLongitude);
        // Precision is narrowed to float, the type Location stores accuracy as.
        location.setAccuracy((float) geoLocation.mPrecision);
        location.setElapsedRealtimeNanos(geoLocation.mElapsedRealtime);
        // The verifier sees the fully populated Location, including accuracy and timestamp, when
        // it picks the status.
        return new DetailedLocation(location, locationVerifier.verifyLocation(location));
    }
}
