/*
 * Reads debug overrides from the SharedPreferences behind FeatureOverrideStorage. A feature's
 * state is stored under "fo__" plus its id, and each param under that key plus "__" and the param
 * name. initStates snapshots the states into mStates, and loadParam reads one param's string.
 */
package com.yandex.browser.debugpanel.features;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.browser.config.FeatureOverrideStorage;

import java.util.LinkedHashMap;
import java.util.List;

public final class FeatureSettings {
    public final FeatureOverrideStorage mStorage;
    /**
     * Keyed by feature id in the order of the list given to initStates; a null value means the
     * state is not overridden.
     */
    public final LinkedHashMap<String, Boolean> mStates = new LinkedHashMap<>();

    public FeatureSettings(Context context) {
        this.mStorage = new FeatureOverrideStorage(context, 0);
    }

    public final void initStates(List<FeatureInfoExtended> list) {
        // Cleared first so that features missing from the new list leave no stale states behind.
        this.mStates.clear();
        for (FeatureInfoExtended featureInfoExtended : list) {
            String id = featureInfoExtended.id;
            FeatureOverrideStorage featureOverrideStorage = this.mStorage;
            String key = "fo__" + id;
            SharedPreferences preferences = featureOverrideStorage.mPreferences;
            // A missing key means the feature state is not overridden.
            this.mStates.put(id, preferences.contains(key) ? Boolean.valueOf(preferences.getBoolean(key, false)) : null);
        }
    }

    /**
     * For featureId "x" and name "y" the key is "fo__x__y"; it returns null when that key holds no
     * string.
     */
    public final String loadParam(FeatureInfo.Param param) {
        String featureKey = param.featureId;
        String name = param.name;
        FeatureOverrideStorage featureOverrideStorage = this.mStorage;
        StringBuilder stringBuilder = new StringBuilder("fo__");
        stringBuilder.append(featureKey);
        featureKey = stringBuilder.toString();
        StringBuilder stringBuilder2 = new StringBuilder(featureKey);
        stringBuilder2.append("__");
        stringBuilder2.append(name);
        return featureOverrideStorage.mPreferences.getString(stringBuilder2.toString(), null);
    }
}
