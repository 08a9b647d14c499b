package com.yandex.browser.smartcamera

import J.N
import com.yandex.browser.LocationProvider
import com.yandex.smartcam.analytics.LocationInfo
import org.chromium.chrome.browser.profiles.Profile
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.chrome.browser.yandex.LocationCookieService
import org.chromium.device.mojom.Geoposition

/**
 * Reads the last known geoposition into [SmartCameraLocationInfoProviderImpl.lastLocationInfo].
 * Moved out of MainRootRunnable (kind 16).
 */
class `SmartCameraLocationInfoProviderImpl$UpdateLocationRunnable`(private val target: SmartCameraLocationInfoProviderImpl) : Runnable {
    override fun run() {
        val impl = target as SmartCameraLocationInfoProviderImpl
        val controller2 =
            (impl.locationProvider.get() as LocationProvider).mBrowserLoadingController
        // Location stays null if the browser process is not ready, no service exists, or
        // no geoposition is known.
        val profile = if (controller2.isBrowserProcessReady) {
            ProfileManager.getLastUsedRegularProfile()
        } else {
            null
        }
        val service: LocationCookieService? =
            profile?.let { LocationCookieService.fromProfile(N.`MD_ez$kP`(it.mNativeProfile) as Profile) }
        val geoposition: Geoposition? = if (service == null) {
            null
        } else {
            service.lastKnownGeoposition
        }
        var locationInfo: LocationInfo? = null
        if (geoposition != null) {
            // Age is the current time minus the fix timestamp, floored at zero: now 1000
            // with timestamp 1200 gives 0, not -200.
            locationInfo = LocationInfo(
                geoposition.latitude,
                geoposition.longitude,
                Math.max(0L, System.currentTimeMillis() - geoposition.timestamp.internalValue),
                geoposition.accuracy.toFloat()
            )
        }
        // Overwritten even with null, so an old location is dropped when none is available
        // now.
        impl.lastLocationInfo = locationInfo
        return
    }
}
