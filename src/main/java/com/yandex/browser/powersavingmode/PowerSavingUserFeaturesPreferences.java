/*
 * Loads, once at construction, the set of power saving features the user has enabled, mapping
 * stored names to AffectedFeature values. Observers are kept in mObservers.
 */
package com.yandex.browser.powersavingmode;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.root.MainRoot$3;

import java.util.HashSet;
import java.util.Set;

import org.chromium.base.ObserverList;

public final class PowerSavingUserFeaturesPreferences {
    public final HashSet mEnabledFeatures;
    public final PersistentState mPersistentState;
    public final ObserverList mObservers = new ObserverList();

    public PowerSavingUserFeaturesPreferences(PersistentState persistentState) {
        this.mPersistentState = persistentState;
        MainRoot$3 preferencesAccessor = persistentState.mPreferencesAccessor;
        Set<String> stringSet = CommonPreferences.getStringSet("power_saving_mode.enabled_features");
        HashSet hashSet = new HashSet(stringSet.size());
        // Stored names with no entry in AffectedFeature.NAMES_MAP are skipped rather than failing
        // the load. An empty stored set gives an empty feature set.
        for (String str2 : stringSet) {
            AffectedFeature affectedFeature = (AffectedFeature) AffectedFeature.NAMES_MAP.get(str2);
            if (affectedFeature != null) {
                hashSet.add(affectedFeature);
            }
        }
        // The mapped features are copied into a fresh set that becomes mEnabledFeatures.
        this.mEnabledFeatures = new HashSet(hashSet);
    }
}
