/*
 * Stores and resolves the user's country and region choices in a shared-preferences store, and
 * layers overrides on top of them: command-line switches, a debug-panel country and GEO_SETTINGS
 * feature parameters. Region state is kept twice, as a manually chosen morda city and as the last
 * city received from the server, and a stored detection flag picks which one getRegionId returns.
 * Setters that change the region or the detection mode post "city changed" or "city detection
 * changed" tasks to the synchronizer's executor, most of them deferred with runAfterTransaction. A
 * single optional listener is run whenever a received region is recorded.
 */
package com.yandex.android.geo;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.os.OutcomeReceiverKtApp;

import com.yandex.alice.ui.ads.AdViewController$$ExternalSyntheticLambda3;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.images.ImagesLogger;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.text.StringsKt;

import org.chromium.base.CommandLine;

import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.searchplugin.morda.MordaModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.settings.region.SearchAppCityChangedSynchronizer;

public final class GeoSettingsManagerImpl implements GeoSettingsManager {
    public final com.yandex.yatagan.Lazy cityChangedSynchronizerProvider;
    public final Lazy cityChangedSynchronizer$delegate;
    public final String forcedCountryCode;
    /**
     * Held only in memory: setUserCountrySettings sets it to true, and no code shown here resets
     * it.
     */
    public boolean hasCountrySettingsChangesInCurrentSession;
    /**
     * A single slot, so adding a listener replaces the previous one rather than queueing both.
     */
    public Runnable lastReceivedCityChangeListener;
    /**
     * Null when the switch is absent or not a valid integer, and then getMordaRegionId(boolean)
     * falls through to the config and preference values.
     */
    public final Integer forcedMordaRegion;
    public final Lazy prefs$delegate;

    public GeoSettingsManagerImpl(PrefsProvider prefsProvider, com.yandex.yatagan.Lazy cityChangedSynchronizerProvider) {
        this.cityChangedSynchronizerProvider = cityChangedSynchronizerProvider;
        // Both delegates are created without resolving anything; the synchronizer and the
        // preferences are only obtained on first use.
        this.cityChangedSynchronizer$delegate = LazyKt.lazy(new AdViewController$$ExternalSyntheticLambda3(this, 15));
        this.prefs$delegate = LazyKt.lazy(new AdViewController$$ExternalSyntheticLambda3(prefsProvider, 16));
        String switchValue = CommandLine.sInstance.getSwitchValue("force-country-code");
        // The command-line switch takes priority, and the debug-panel country is used only when
        // the switch is absent.
        if(switchValue == null) {
            switchValue = OutcomeReceiverKtApp.getDebugPanelForcedCountry();
        }
        this.forcedCountryCode = switchValue;
        String switchValue1 = CommandLine.sInstance.getSwitchValue("force-morda-region");
        Integer parsedRegion = null;
        if(switchValue1 != null) {
            try {
                // For example "42" gives 42, while "abc" throws, is swallowed, and leaves the
                // region null instead of failing construction.
                parsedRegion = Integer.parseInt(switchValue1);
            }
            catch(NumberFormatException ignored) {
            }
        }
        this.forcedMordaRegion = parsedRegion;
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void addLastReceivedRegionChangeListener(Runnable listener) {
        this.lastReceivedCityChangeListener = listener;
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final String getAutoDetectedCountryCode() {
        String storedCountryCode = this.getPrefs().mSharedPreferences.getString("settings_user_country_code", null);
        String forcedCountryByFeature = OutcomeReceiverKtApp.getForcedCountryByFeature(storedCountryCode, this.isCountryAutomaticallyDetected());
        // A null or empty feature result falls back to the stored code, so the stored value is
        // never replaced with "".
        return forcedCountryByFeature == null || forcedCountryByFeature.length() == 0 ? storedCountryCode : forcedCountryByFeature;
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final String getCountry(Context context) {
        // A forced country code makes auto-detection false and becomes the user-set country, so it
        // is returned here directly.
        if(!this.isCountryAutomaticallyDetected()) {
            String userSetCountry = this.getUserSetCountry();
            if(!TextUtils.isEmpty(userSetCountry)) {
                return userSetCountry;
            }
        }
        return ImagesLogger.getCountry(context, this.getAutoDetectedCountryCode());
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final boolean getHasCountrySettingsChangesInCurrentSession() {
        return this.hasCountrySettingsChangesInCurrentSession;
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final int getLastMordaReceivedRegionId() {
        // 0 means no region is forced by the feature config
        int forcedRegionId = ConfigCore.getParam_kN8jCws(Features.GEO_SETTINGS, "force_auto_detected_region_id", 0);
        // The config id applies only when it is non-zero and auto-detection is on; otherwise the
        // stored received id is used, with -1 when none was ever saved.
        return forcedRegionId == 0 || !this.isDetectingRegionIdAutomatically() ? this.getPrefs().mSharedPreferences.getInt("last_received_city_id", -1) : forcedRegionId;
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final String getLastMordaReceivedRegionName() {
        return this.getPrefs().mSharedPreferences.getString("last_received_city_name", null);
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final String getLastMordaRegionName(boolean isDetectingAutomatically) {
        String forcedRegionName = ConfigCore.getParam_ErsxzFM(Features.GEO_SETTINGS, "force_auto_detected_region_name", "");
        // A blank config value such as "  " counts as not forced.
        String name = StringsKt.isBlank(forcedRegionName) ? null : forcedRegionName;
        if(name != null && isDetectingAutomatically) {
            return name;
        }
        // Auto mode reads the name last received from the server, and manual mode reads the name
        // saved with the chosen city.
        return isDetectingAutomatically ? this.getPrefs().mSharedPreferences.getString("last_received_city_name", null) : this.getPrefs().mSharedPreferences.getString("city_name", null);
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final int getMordaRegionId(boolean isDetectingAutomatically) {
        Integer forcedRegion = this.forcedMordaRegion;
        // A region forced from the command line overrides both the config parameter and the
        // detection mode.
        if(forcedRegion != null) {
            return forcedRegion;
        }
        int forcedRegionId = ConfigCore.getParam_kN8jCws(Features.GEO_SETTINGS, "force_auto_detected_region_id", 0);
        return forcedRegionId == 0 || !isDetectingAutomatically ? this.getPrefs().mSharedPreferences.getInt("morda_city_id", -1) : forcedRegionId;
    }

    public final TransactionableSharedPreferences getPrefs() {
        return (TransactionableSharedPreferences)this.prefs$delegate.getValue();
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final int getRegionId() {
        // Auto mode returns the received region, and manual mode returns the chosen one.
        return this.isDetectingRegionIdAutomatically() ? this.getLastMordaReceivedRegionId() : this.getMordaRegionId();
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final String getUserSetCountry() {
        String forcedCountryCode = this.forcedCountryCode;
        return forcedCountryCode == null ? this.getPrefs().mSharedPreferences.getString("settings_user_country", null) : forcedCountryCode;
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final boolean isCountryAutomaticallyDetected() {
        // A forced country always disables auto-detection; with no stored flag, detection defaults
        // to on.
        return this.forcedCountryCode == null && this.getPrefs().mSharedPreferences.getBoolean("settings_country_auto_detection_enabled", true);
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final boolean isDetectingRegionIdAutomatically() {
        // With no stored flag, the default depends on whether a manual city exists: with no saved
        // morda_city_id and no forced region, getMordaRegionId(false) gives -1, so detection
        // defaults to true.
        return this.getPrefs().mSharedPreferences.getBoolean("morda_detecting_city_automatically", this.getMordaRegionId(false) == -1);
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void removeLastReceiveRegionChangeListener() {
        this.lastReceivedCityChangeListener = null;
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void setAutoDetectedCountryCode(String countryCode) {
        this.getPrefs().edit().putString("settings_user_country_code", countryCode).apply();
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void setDetectingRegionIdAutomatically(boolean detectingAutomatically) {
        // Returning early when the value is unchanged keeps redundant "city detection changed"
        // notices from being posted.
        if(this.isDetectingRegionIdAutomatically() == detectingAutomatically) {
            return;
        }
        this.getPrefs().edit().putBoolean("morda_detecting_city_automatically", detectingAutomatically).apply();
        // The notice is deferred with runAfterTransaction, which places it after the flag write in
        // the preference transaction.
        this.getPrefs().runAfterTransaction(() -> {
            SearchAppCityChangedSynchronizer synchronizer = (SearchAppCityChangedSynchronizer)this.cityChangedSynchronizer$delegate.getValue();
            synchronizer.executor.post(new MordaModule$$ExternalSyntheticLambda1(17, synchronizer, "city detection changed"));
        });
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void setEdgeSearchRegionId(int regionId) {
        this.getPrefs().edit().putInt("edge_search_region", regionId).apply();
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void setLastMordaReceivedRegion(int regionId, String regionName) {
        // The previous id must be read before the write, because afterwards the comparison below
        // would always match.
        int previousRegionId = this.getLastMordaReceivedRegionId();
        this.getPrefs().edit().putString("last_received_city_name", regionName).putInt("last_received_city_id", regionId).apply();
        // The "city changed" notice goes out only when the detection flag was explicitly stored,
        // auto mode is on, and the id actually differs. In every other case only the manual city
        // name is refreshed, and setRegionName writes it only if the ids match.
        if(!this.getPrefs().mSharedPreferences.contains("morda_detecting_city_automatically") || !this.isDetectingRegionIdAutomatically() || previousRegionId == regionId) {
            this.setRegionName(regionId, regionName);
        }
        else {
            SearchAppCityChangedSynchronizer synchronizer = (SearchAppCityChangedSynchronizer)this.cityChangedSynchronizer$delegate.getValue();
            // Unlike the other setters, this post is not wrapped in runAfterTransaction.
            synchronizer.executor.post(new MordaModule$$ExternalSyntheticLambda1(17, synchronizer, "city changed"));
        }
        // The listener runs after every call, even when the received id is unchanged.
        Runnable listener = this.lastReceivedCityChangeListener;
        if(listener != null) {
            listener.run();
        }
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void setRegionId(int regionId) {
        // Setting the id the morda region already has writes nothing and sends no notice.
        if(this.getMordaRegionId() == regionId) {
            return;
        }
        this.getPrefs().edit().putInt("morda_city_id", regionId).apply();
        // In auto mode the manual id is stored silently, because the active region comes from the
        // received id and does not change.
        if(!this.isDetectingRegionIdAutomatically()) {
            this.getPrefs().runAfterTransaction(() -> {
                SearchAppCityChangedSynchronizer synchronizer = (SearchAppCityChangedSynchronizer)this.cityChangedSynchronizer$delegate.getValue();
                synchronizer.executor.post(new MordaModule$$ExternalSyntheticLambda1(17, synchronizer, "city changed"));
            });
        }
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void setRegionName(int regionId, String regionName) {
        // A name for a different id is dropped, so city_name cannot go out of step with the morda
        // region id.
        if(this.getMordaRegionId() != regionId) {
            return;
        }
        this.getPrefs().edit().putString("city_name", regionName).apply();
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void setRegionSettings(int regionId, String regionName, boolean detectingAutomatically) {
        // Both change flags are computed before the write; once the new values are stored, they
        // would always compare equal.
        boolean regionChanged = this.getMordaRegionId() != regionId;
        boolean detectionChanged = this.isDetectingRegionIdAutomatically() != detectingAutomatically;
        this.getPrefs().edit().putInt("morda_city_id", regionId).putBoolean("morda_detecting_city_automatically", detectingAutomatically).putString("city_name", regionName).apply();
        // The edge search region follows only a manually chosen region.
        if(!detectingAutomatically) {
            this.setEdgeSearchRegionId(regionId);
        }
        // A single deferred task can post both notices, detection first, and it posts none when
        // nothing changed.
        this.getPrefs().runAfterTransaction(() -> {
            Lazy synchronizerLazy = this.cityChangedSynchronizer$delegate;
            if(detectionChanged) {
                SearchAppCityChangedSynchronizer synchronizer = (SearchAppCityChangedSynchronizer)synchronizerLazy.getValue();
                synchronizer.executor.post(new MordaModule$$ExternalSyntheticLambda1(17, synchronizer, "city detection changed"));
            }
            if(regionChanged) {
                SearchAppCityChangedSynchronizer synchronizer = (SearchAppCityChangedSynchronizer)synchronizerLazy.getValue();
                synchronizer.executor.post(new MordaModule$$ExternalSyntheticLambda1(17, synchronizer, "city changed"));
            }
        });
    }

    @Override  // com.yandex.android.geo.GeoSettingsManager
    public final void setUserCountrySettings(String country, boolean autoDetectionEnabled) {
        this.hasCountrySettingsChangesInCurrentSession = true;
        // The country and its auto-detection flag are written in one edit, so they are applied
        // together.
        this.getPrefs().edit().putBoolean("settings_country_auto_detection_enabled", autoDetectionEnabled).putString("settings_user_country", country).apply();
    }
}
