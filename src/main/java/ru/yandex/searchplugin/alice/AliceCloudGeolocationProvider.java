/*
 * Supplies the assistant kit with the device position, read from a GpautoManagerImpl. getLocation
 * takes a location only if it is younger than the cache lifetime. When none is fresh, it queues a
 * refresh task on the lazily obtained executor and falls back to a passively known location. The
 * result is converted to the kit's GeoLocation, keeping latitude, longitude, precision and the
 * elapsed-realtime stamp.
 */
package ru.yandex.searchplugin.alice;

import com.syrilor.commons.geo.GeoPoint;
import com.yandex.alicekit.core.location.GeoLocation;
import com.yandex.alicekit.core.location.GeoLocationProvider;
import com.yandex.android.websearch.net.GpautoManager;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.GpautoManagerImpl$RefreshGeoLocationTask;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.Features;

import java.util.concurrent.Executor;

public final class AliceCloudGeolocationProvider implements GeoLocationProvider {

    public final Lazy gpautoManager;

    public final Lazy executorService;

    public AliceCloudGeolocationProvider(Lazy gpautoManager,
                                         Lazy executorService) {
        this.gpautoManager = gpautoManager;
        this.executorService = executorService;
    }

    @Override
    public final GeoLocation getLocation() {
        GpautoManager gpautoManager = (GpautoManager) this.gpautoManager.get();
        Alice alice = Features.ALICE;
        // While the ALICE feature is enabled the geo_cache_lifetime_ms parameter sets the
        // lifetime; otherwise it is 30000 ms, so a 31-second-old location counts as stale.
        long cacheLifetimeMs = alice.isEnabled() ? alice.getIntParam("geo_cache_lifetime_ms")
                : 30000L;
        Executor executorService = (Executor) this.executorService.get();
        // The cast requires the lazy manager to be a GpautoManagerImpl; any other implementation
        // throws ClassCastException.
        GpautoManagerImpl gpautoManagerImpl = (GpautoManagerImpl) gpautoManager;
        com.yandex.android.websearch.net.cookies.GeoLocation geoLocation =
                gpautoManagerImpl.getLocationIfFresh(cacheLifetimeMs);
        if (geoLocation == null) {
            // The refresh result is not awaited: the passive fallback below is read straight after
            // queuing.
            executorService.execute(new GpautoManagerImpl$RefreshGeoLocationTask(gpautoManagerImpl, cacheLifetimeMs));
            // Fall back to any passively known location, however old.
            geoLocation = gpautoManagerImpl.getLocationPassive(3153600000000L);
        }
        if (geoLocation == null) {
            // Returned when neither a fresh nor a passive location exists, so callers must handle
            // null.
            return null;
        }
        GeoPoint geoPoint = geoLocation.mGeoPoint;
        return new GeoLocation(
                com.yandex.alicekit.core.location.GeoPoint.valueOf(geoPoint.mLatitude, geoPoint.mLongitude),
                geoLocation.mPrecision, geoLocation.mElapsedRealtime);
    }
}
