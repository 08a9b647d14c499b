/*
 * Adapts a SharedPreferences change callback to a PreferenceHolder$ChangeListener for one key.
 */
package com.yandex.browser.preferences;

import android.content.SharedPreferences;


public final class PreferencesManager$AndroidStrategy$PreferenceChangeAdapter
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferencesManager$AndroidStrategy flag;
    public final String key;
    public final PreferenceHolder$ChangeListener listener;

    public PreferencesManager$AndroidStrategy$PreferenceChangeAdapter(PreferencesManager$AndroidStrategy flag, String key,
            PreferenceHolder$ChangeListener listener) {
        this.flag = flag;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys and a null key are ignored.
        if (key != null && key.equals(this.key)) {
            // The value is re-read through the strategy's retrieve, so the listener gets it after
            // that strategy's overrides, such as inversion or feature gating.
            Object value = this.flag.retrieve(key);
            this.listener.onChanged(value);
        }
    }
}
