/*
 * Reads and writes user settings kept in one SharedPreferences, wrapped in
 * TransactionableSharedPreferences so follow-up work can be queued with runAfterTransaction. Some
 * answers also draw on other sources. These are the geo settings manager for the city, the device
 * maker for the external browser, a remote config feature for history sync, and choice-screen
 * overrides for the spotter.
 */
package ru.yandex.searchplugin.settings;

import android.content.SharedPreferences;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SearchappSsdkZeroPrefixFeature$NonSyncType;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.yatagan.Lazy;

import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.searchplugin.browser.BrowserRestrictions;
import ru.yandex.searchplugin.browser.BrowserRestrictions$SamsungDevices$InstanceHolder;
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.utils.DeviceMatcher$1;

public class UserPreferencesManagerImpl {

    public final Lazy mChoiceScreenFlagOverrides;

    public final Lazy mContentFiltrationLevelTrackerProvider;
    public final GeoSettingsManager
            mGeoSettingsManager;

    public final TransactionableSharedPreferences mSharedPreferences;

    public UserPreferencesManagerImpl(SharedPreferences sharedPreferences,
                               Lazy contentFiltrationLevelTrackerProvider,
                               Lazy choiceScreenFlagOverrides,
                               GeoSettingsManager geoSettingsManager) {
        mSharedPreferences = new TransactionableSharedPreferences(sharedPreferences);
        mContentFiltrationLevelTrackerProvider = contentFiltrationLevelTrackerProvider;
        mChoiceScreenFlagOverrides = choiceScreenFlagOverrides;
        mGeoSettingsManager = geoSettingsManager;
    }

    /**
     * Parsing the constant "1" always succeeds, so level is 1. The default is the entry at that
     * index of values(3) when the index lies strictly between 0 and the array length, otherwise 2
     * is passed to ordinal. The stored content_filtration_level is returned whenever one exists.
     */
    public final int getFiltrationLevel() {
        int level = 1;
        try {
            level = Integer.parseInt("1");
        } catch (NumberFormatException e) {
            // keep the default level
        }
        int[] levels = ZoomStateImpl$$ExternalSyntheticOutline0.values(3);
        int defaultValue = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(level > 0 && level < levels.length
                ? ZoomStateImpl$$ExternalSyntheticOutline0.values(3)[level] : 2);
        return mSharedPreferences.mSharedPreferences.getInt("content_filtration_level", defaultValue);
    }

    public final void setFiltrationLevel(FiltrationLevel filtrationLevel) {
        setFiltrationLevel(filtrationLevel.ordinal());
    }

    public final void setFiltrationLevel(int filtrationLevel) {
        // Clamp to the supported range of levels.
        filtrationLevel = filtrationLevel < 0 ? 0 : Math.min(filtrationLevel, 2);
        // Worked example of the clamp above: -3 is stored as 0, 7 as 2, and 1 stays 1. The
        // runnable is handed to runAfterTransaction only after the edit is applied.
        mSharedPreferences.edit().putInt("content_filtration_level", filtrationLevel).apply();
        mSharedPreferences.runAfterTransaction(new PlusObserverRunnable(this, 19));
    }

    public int getMordaCityId() {
        return mGeoSettingsManager.getMordaRegionId();
    }

    public boolean isDetectingMordaCityIdAutomatically() {
        return mGeoSettingsManager.isDetectingRegionIdAutomatically();
    }

    /**
     * A manual choice always wins, and it defaults to false. Without one, the browser is on only
     * when the manufacturer is samsung and the SamsungDevices delegate matches this device.
     */
    public final boolean isExternalBrowserEnabled() {
        if (mSharedPreferences.mSharedPreferences.getBoolean("external_browser_property_changed_manually", false)) {
            return mSharedPreferences.mSharedPreferences.getBoolean("external_browser_enabled", false);
        }
        String manufacturer = BrowserRestrictions.MANUFACTURER;
        if (!manufacturer.equals("samsung")) {
            return false;
        }
        return ((DeviceMatcher$1) BrowserRestrictions$SamsungDevices$InstanceHolder.INSTANCE.getDelegate()).matches();
    }

    public final boolean isHistoryEnabled() {
        return mSharedPreferences.mSharedPreferences.getBoolean("history_enabled", true);
    }

    /**
     * If the SEARCHAPP_SSDK_ZERO_PREFIX feature sets non_sync_type to SYNC_ALWAYS, sync is on
     * whatever the user chose, and NO_IMPORT is passed as the fallback value. Otherwise the stored
     * history_sync_enabled decides, defaulting to false.
     */
    public final boolean isHistorySyncEnabled() {
        SectionsFeature fromInt = Features.SEARCHAPP_SSDK_ZERO_PREFIX;
        return SearchappSsdkZeroPrefixFeature$NonSyncType.SYNC_ALWAYS == ConfigCore.getEnumFromStringEnumParam_eHnfSfg(
                fromInt,
                "non_sync_type",
                SearchappSsdkZeroPrefixFeature$NonSyncType.NO_IMPORT,
                SearchappSsdkZeroPrefixFeature$NonSyncType.values()
        ) || mSharedPreferences.mSharedPreferences.getBoolean("history_sync_enabled", false);
    }

    public final boolean isSitesInterceptEnabled() {
        return mSharedPreferences.mSharedPreferences.getBoolean("sites_intercept_on", true);
    }

    /**
     * Choice-screen countries always get false, whatever is stored. Elsewhere the stored flag
     * defaults to true, the same default SpotterSettingsFragment uses when it mirrors the switch.
     */
    public final boolean isSpotterEnabledFast() {
        return !((ChoiceScreenFlagOverrides) mChoiceScreenFlagOverrides.get()).isChoiceScreenCountry() && mSharedPreferences.mSharedPreferences.getBoolean("spotter_enabled_v8.50", true);
    }
}
