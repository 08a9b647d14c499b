package com.yandex.browser.preferences;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.HashMap;

import org.chromium.base.Log;

/**
 * Setting strategy over the app's SharedPreferences. Subclasses read and write the typed values;
 * a change listener is told the value read back through retrieve.
 */
public abstract class PreferencesManager$AndroidStrategy implements PreferenceHolder$SettingStrategy {
    public final Object defaultValue;

    /**
     * SharedPreferences keeps its listeners weakly, so each adapter is held here until its
     * listener is removed.
     */
    public final HashMap<PreferenceHolder$ChangeListener, PreferencesManager$AndroidStrategy$PreferenceChangeAdapter> mAdapters =
            new HashMap<>();

    public PreferencesManager$AndroidStrategy(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void addChangeListener(String key, PreferenceHolder$ChangeListener listener) {
        PreferencesManager$AndroidStrategy$PreferenceChangeAdapter adapter =
                new PreferencesManager$AndroidStrategy$PreferenceChangeAdapter(this, key, listener);
        mAdapters.put(listener, adapter);
        Log.getAppSharedPreferences().registerOnSharedPreferenceChangeListener(adapter);
    }

    @Override
    public void removeChangeListener(PreferenceHolder$ChangeListener listener) {
        PreferencesManager$AndroidStrategy$PreferenceChangeAdapter adapter = mAdapters.remove(listener);
        if (adapter != null) {
            Log.getAppSharedPreferences().unregisterOnSharedPreferenceChangeListener(adapter);
        }
    }

    @Override
    public boolean exists(String key) {
        return CommonPreferences.contains(key);
    }

    @Override
    public void remove(String key) {
        CommonPreferences.remove(key);
    }

    /**
     * Writes the value only when nothing is stored under the key, so a value the user chose stays.
     */
    @Override
    public void storeDefault(Object defaultValue, String key) {
        if (!exists(key)) {
            store(defaultValue, key);
        }
    }
}
