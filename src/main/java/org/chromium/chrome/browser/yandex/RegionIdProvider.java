/*
 * Exposes the region id and the auto-detect setting, both read from the geo settings manager of
 * the static sPlatformDelegate, which other code assigns.
 */
package org.chromium.chrome.browser.yandex;

import org.chromium.base.Log;

public final class RegionIdProvider {
    public static RegionIdPlatformDelegate sPlatformDelegate;

    /**
     * Both getters need sPlatformDelegate set beforehand.
     */
    public static int getCityId() {
        Log.assertNotNull(sPlatformDelegate, "PlatformDelegate not initialized!");
        // Read fresh on each call; nothing is cached here.
        return sPlatformDelegate.mGeoSettingsManager.getRegionId();
    }

    public static boolean isCityAutoDetectEnabled() {
        Log.assertNotNull(sPlatformDelegate, "PlatformDelegate not initialized!");
        return sPlatformDelegate.mGeoSettingsManager.isDetectingRegionIdAutomatically();
    }
}
