package com.yandex.app.lib.preferences.init;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;

/**
 * Binds the categories and preferences of one settings fragment to their appearances and
 * behaviours, finding each by its key string resource. A key the fragment's screen lacks is
 * skipped.
 */
public final class PreferenceFragmentInitializer {
    public final PreferenceFragmentCompat fragment;

    public PreferenceFragmentInitializer(PreferenceFragmentCompat fragment) {
        this.fragment = fragment;
    }

    private Preference find(int keyRes) {
        return fragment.findPreference(fragment.getString(keyRes));
    }

    public void initCategory(int keyRes, CategoryAppearance appearance) {
        Preference category = find(keyRes);
        if (category != null) {
            category.setTitle(appearance.getTitle());
            category.setVisible(appearance.isVisible());
        }
    }

    public void initPreference(int keyRes, PreferenceBehavior behavior) {
        Preference preference = find(keyRes);
        if (preference != null) {
            behavior.initPreference(preference);
        }
    }

    public void initPreference(PreferenceBehavior behavior) {
        initPreference(behavior.appearance.getKeyRes(), behavior);
    }

    public void updatePreference(int keyRes, PreferenceBehavior behavior) {
        Preference preference = find(keyRes);
        if (preference != null) {
            behavior.updatePreference(preference);
        }
    }

    public void updatePreference(PreferenceBehavior behavior) {
        updatePreference(behavior.appearance.getKeyRes(), behavior);
    }
}
