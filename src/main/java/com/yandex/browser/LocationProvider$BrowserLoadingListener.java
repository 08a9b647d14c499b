package com.yandex.browser;

import J.N;
import com.yandex.browser.alicekit.MordaExtendedLocationProvider$ForceUpdater;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import java.util.Iterator;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.chrome.browser.yandex.LocationCookieService;

/**
 * LocationProvider's loading listener, moved out of the shared LocationProvider$1 (its kind 0), body unchanged.
 */
public final class LocationProvider$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final LocationProvider mOwner;

    public LocationProvider$BrowserLoadingListener(LocationProvider owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        LocationCookieService locationCookieServiceFromProfile;
        LocationProvider locationProvider = (LocationProvider) mOwner;
        ObserverList observerList = locationProvider.mPendingObservers;
        // The profile is looked up only when the controller reports the process ready.
        // Otherwise there is no service and the observers stay queued.
        Profile lastUsedRegularProfile = locationProvider.mBrowserLoadingController.isBrowserProcessReady() ? ProfileManager.getLastUsedRegularProfile() : null;
        if (lastUsedRegularProfile != null) {
            locationCookieServiceFromProfile = LocationCookieService.fromProfile((Profile) N.MD_ez$kP(lastUsedRegularProfile.mNativeProfile));
        } else {
            locationCookieServiceFromProfile = null;
        }
        // With no service the queue is left untouched. Because this listener stays
        // registered, a later call can still move the observers.
        if (locationCookieServiceFromProfile != null) {
            Iterator it = observerList.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (observerListIterator.hasNext()) {
                    MordaExtendedLocationProvider$ForceUpdater forceUpdater = (MordaExtendedLocationProvider$ForceUpdater) observerListIterator.next();
                    LocationCookieService locationCookieService = locationCookieServiceFromProfile;
                    locationCookieService.mObserverList.addObserver(forceUpdater);
                } else {
                    // The queue is cleared only after every observer has been added to the
                    // service, so none is lost.
                    observerList.clear();
                    return;
                }
            }
        }
        return;
    }
}
