/*
 * Keeps feature overrides and in-app update timestamps in SharedPreferences. Feature overrides are
 * keys beginning with fo__. fillFeatureOverrideMaps parses them into a map of feature states and a
 * map of per-feature parameter values, and getFeatureOverrideString passes those maps to
 * ConfigCore. The update methods read and write millisecond timestamps in the same preferences
 * file, which the Context constructor picks from its int argument.
 */
package com.yandex.browser.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.browser.base.utils.preferences.PersistentPreferences$Holder;
import com.yandex.browser.update.controller.InAppUpdatePersistence;

import java.util.HashMap;
import java.util.Map;

public final class FeatureOverrideStorage implements FeatureOverrideSource, InAppUpdatePersistence {
    public final SharedPreferences mPreferences;

    public FeatureOverrideStorage(SharedPreferences sharedPreferences) {
        this.mPreferences = sharedPreferences;
    }

    public FeatureOverrideStorage() {
        this.mPreferences = PersistentPreferences$Holder.sSharedPreferences;
    }

    @Override // FeatureOverrideSource
    public final void fillFeatureOverrideMaps(HashMap hashMap, HashMap hashMap2) {
        Map<String, ?> all = this.mPreferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            // Keys are split on __. fo__f gives a state for feature f, and its stored value must
            // be a Boolean for the cast. fo__f__p gives parameter p of f, stored in its string
            // form. Keys with any other number of parts, such as fo__f__p__x, are ignored.
            if (key.startsWith("fo__")) {
                String[] split = key.split("__");
                if (split.length == 2 || split.length == 3) {
                    String str = split[1];
                    if (split.length == 2) {
                        hashMap.put(str, (Boolean) entry.getValue());
                    } else {
                        String str2 = split[2];
                        String obj = entry.getValue().toString();
                        // The per-feature parameter map is created on first use, so several
                        // parameters of one feature share it.
                        Map hashMap3 = (Map) hashMap2.get(str);
                        if (hashMap3 == null) {
                            hashMap3 = new HashMap();
                            hashMap2.put(str, hashMap3);
                        }
                        hashMap3.put(str2, obj);
                    }
                }
            }
        }
    }

    @Override // FeatureOverrideSource
    public final String getFeatureOverrideString() {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        fillFeatureOverrideMaps(hashMap, hashMap2);
        // Returns null when no feature state is overridden, even if parameter overrides exist.
        if (hashMap.isEmpty()) {
            return null;
        }
        return ConfigCore.buildFeatureOverrideString(hashMap, hashMap2);
    }

    @Override // InAppUpdatePersistence
    public final long getLastPopUpShowTime() {
        // Returns 0 when no pop-up time has been saved yet.
        return this.mPreferences.getLong("last_pop_up_show_time", 0L);
    }

    @Override // InAppUpdatePersistence
    public final void updateLastInstallationFailTime() {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        this.mPreferences.edit().putLong("last_installation_fail_time", System.currentTimeMillis()).apply();
    }

    @Override // InAppUpdatePersistence
    public final void updateLastPopUpShowTime() {
        this.mPreferences.edit().putLong("last_pop_up_show_time", System.currentTimeMillis()).apply();
    }

    public FeatureOverrideStorage(Context context, int i) {
        // Mode 2 selects the in-app update preferences file; any other value selects the debug
        // panel file.
        if (i != 2) {
            this.mPreferences = context.getApplicationContext().getSharedPreferences("debug_panel_storage", 0);
        } else {
            this.mPreferences = context.getApplicationContext().getSharedPreferences("in_app_update_preferences", 0);
        }
    }
}
