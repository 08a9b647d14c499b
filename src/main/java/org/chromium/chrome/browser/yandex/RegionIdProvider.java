package org.chromium.chrome.browser.yandex;

import com.google.zxing.qrcode.detector.Detector;
import com.yandex.android.geo.GeoSettingsManagerImpl;

import org.chromium.base.Log;

public final class RegionIdProvider {
    public static Detector sPlatformDelegate;

    /**
     * Both getters need sPlatformDelegate set beforehand, and they cast its image field to
     * GeoSettingsManagerImpl.
     */
    public static int getCityId() {
        Log.assertNotNull(sPlatformDelegate, "PlatformDelegate not initialized!");
        return ((GeoSettingsManagerImpl) sPlatformDelegate.image).getRegionId();
    }

    public static boolean isCityAutoDetectEnabled() {
        Log.assertNotNull(sPlatformDelegate, "PlatformDelegate not initialized!");
        return ((GeoSettingsManagerImpl) sPlatformDelegate.image).isDetectingRegionIdAutomatically();
    }
}
