/*
 * Keeps a last known location for Morda, refreshed from the constructor and by
 * forceUpdateLastKnowLocation. With permission granted, it tries the system GPS fix, then the
 * network fix, then, if a feature parameter allows, an older but usable fix of either kind. If
 * none qualifies, it falls back to the browser's location cookie service, but only once the
 * browser process is ready. Until then it registers a loading listener and returns without
 * changing anything. getLocation only reads the stored result.
 */
package com.yandex.browser.alicekit;

import J.N;

import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;


import com.yandex.alicekit.core.location.GeoPoint;
import com.yandex.browser.LocationProvider;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.MordaFeature;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.morda.permissions.MordaPermissionsController;
import com.yandex.browser.utils.SystemLocationManager;

import flex.command.Command;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.chrome.browser.yandex.LocationCookieService;
import org.chromium.device.mojom.Geoposition;

public final class MordaGeoLocationProviderImpl implements MordaGeoLocationProvider {
    public final BrowserLoadingController mBrowserLoadingController;
    public final ObserverList mChangeListeners = new ObserverList();
    /**
     * Holds the latest successful fix so getLocation can read it from any thread. It stays null
     * until a refresh succeeds.
     */
    public final AtomicReference<AliceKitGeoLocation> mLastKnownGeoLocation = new AtomicReference<>();
    /**
     * Non-null once a loading listener has been registered. It is never cleared here, so at most
     * one listener is ever added.
     */
    public MordaGeoLocationProviderImpl$BrowserLoadingListener mLoadingListener;
    public final SystemLocationManager mLocationManager;
    public final LocationProvider mLocationProvider;
    public final MordaPermissionsController mPermissionsController;

    public MordaGeoLocationProviderImpl(SystemLocationManager systemLocationManager, LocationProvider locationProvider, BrowserLoadingController browserLoadingController, MordaPermissionsController mordaPermissionsController) {
        this.mLocationManager = systemLocationManager;
        this.mLocationProvider = locationProvider;
        this.mBrowserLoadingController = browserLoadingController;
        this.mPermissionsController = mordaPermissionsController;
        // The first refresh happens during construction, so the dependencies must be usable by
        // then.
        forceUpdateLastKnowLocation();
    }

    public final void forceUpdateLastKnowLocation() {
        AliceKitGeoLocation location = null;
        if (this.mPermissionsController.isLocationPermissionsGranted()) {
            SystemLocationManager locationManager = this.mLocationManager;
            try {
                Context context = locationManager.mContext;
                // The system LocationManager is resolved lazily on first use.
                if (!locationManager.mIsDelegateInitialized) {
                    locationManager.mIsDelegateInitialized = true;
                    locationManager.mDelegate = (LocationManager) context.getSystemService("location");
                }
                LocationManager gpsDelegate = locationManager.mDelegate;
                // GPS is preferred, and the network provider is queried only when the GPS fix
                // fails the validity check.
                AliceKitGeoLocation gpsLocation = AliceKitGeoLocation.toGeoLocation(gpsDelegate == null ? null : gpsDelegate.getLastKnownLocation("gps"));
                if (Command.isGeoLocationValid(gpsLocation)) {
                    location = gpsLocation;
                } else {
                    // The flag was already set above, so this never reinitializes. A null
                    // mDelegate is handled by the null checks.
                    if (!locationManager.mIsDelegateInitialized) {
                        locationManager.mIsDelegateInitialized = true;
                        locationManager.mDelegate = (LocationManager) context.getSystemService("location");
                    }
                    LocationManager networkDelegate = locationManager.mDelegate;
                    AliceKitGeoLocation networkLocation = AliceKitGeoLocation.toGeoLocation(networkDelegate == null ? null : networkDelegate.getLastKnownLocation("network"));
                    if (Command.isGeoLocationValid(networkLocation)) {
                        location = networkLocation;
                    } else {
                        // Older fixes may still be accepted when the usable period is enabled.
                        MordaFeature feature = Features.MORDA;
                        // The usable-period check runs only when both fixes failed validity, and
                        // it again prefers GPS.
                        if (feature.isEnabled() && feature.getBooleanParam("geolocation_usable_period")) {
                            if (Command.isGeoLocationUsable(gpsLocation)) {
                                location = gpsLocation;
                            } else if (Command.isGeoLocationUsable(networkLocation)) {
                                location = networkLocation;
                            }
                        }
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // A refused or missing provider is treated like having no fix, so the cookie
                // fallback below still runs.
                location = null;
            }
        }
        if (location == null) {
            // While the browser is not ready, nothing is stored and any previous location stays in
            // place.
            if (!this.mBrowserLoadingController.isBrowserProcessReady()) {
                if (this.mLoadingListener == null) {
                    this.mLoadingListener = new MordaGeoLocationProviderImpl$BrowserLoadingListener(this);
                    this.mBrowserLoadingController.addLoadingListener(this.mLoadingListener);
                }
                return;
            }
            // Fall back to the position cached by the browser's location cookie service.
            LocationCookieService locationCookieService = null;
            Profile profile;
            // The cookie service is used only when the location provider's controller also reports
            // readiness and a last-used regular profile exists. Otherwise no location is produced.
            if (this.mLocationProvider.mBrowserLoadingController.isBrowserProcessReady()
                    && (profile = ProfileManager.getLastUsedRegularProfile()) != null) {
                locationCookieService = LocationCookieService.fromProfile((Profile) N.MD_ez$kP(profile.mNativeProfile));
            }
            Geoposition lastKnownGeoposition = locationCookieService != null ? locationCookieService.getLastKnownGeoposition() : null;
            if (lastKnownGeoposition != null) {
                GeoPoint geoPoint = GeoPoint.valueOf(lastKnownGeoposition.latitude, lastKnownGeoposition.longitude);
                double accuracy = lastKnownGeoposition.accuracy;
                long timestamp = lastKnownGeoposition.timestamp.internalValue;
                // The code reads the cookie timestamp as wall-clock milliseconds and re-expresses
                // it on the elapsed-realtime clock. For a fix 10000 ms old with elapsedRealtime at
                // 100000, the stored timestamp is 90000. A timestamp in the future gives an age of
                // 0, and the result is clamped at 0.
                long ageMillis = Math.max(0L, System.currentTimeMillis() - timestamp);
                location = new AliceKitGeoLocation(geoPoint, accuracy, Math.max(0L, SystemClock.elapsedRealtime() - ageMillis));
            }
        }
        if (location != null) {
            Objects.toString(location.mGeoPoint);
            location.getRecency();
            // Only non-null results are stored, so a failed refresh keeps the previous value.
            this.mLastKnownGeoLocation.set(location);
            ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) this.mChangeListeners.iterator();
            if (iterator.hasNext()) {
                throw PlayerSpeed$EnumUnboxingLocalUtility.m(iterator);
            }
        }
    }

    @Override
    public final AliceKitGeoLocation getLocation() {
        return (AliceKitGeoLocation) this.mLastKnownGeoLocation.get();
    }
}
