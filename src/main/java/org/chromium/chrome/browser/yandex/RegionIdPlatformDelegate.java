package org.chromium.chrome.browser.yandex;

import com.yandex.android.geo.GeoSettingsManagerImpl;

/**
 * What RegionIdProvider reads the region from: the app's geo settings manager.
 */
public final class RegionIdPlatformDelegate {
    public final GeoSettingsManagerImpl mGeoSettingsManager;

    public RegionIdPlatformDelegate(GeoSettingsManagerImpl geoSettingsManager) {
        mGeoSettingsManager = geoSettingsManager;
    }
}
