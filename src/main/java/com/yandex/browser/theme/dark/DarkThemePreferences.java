/*
 * Holds the PreferencesManager given at construction, with no other fields or methods.
 */
package com.yandex.browser.theme.dark;

import com.yandex.browser.preferences.PreferencesManager;

public final class DarkThemePreferences {
    public final PreferencesManager mPreferencesManager;

    public DarkThemePreferences(PreferencesManager pm) {
        this.mPreferencesManager = pm;
    }
}
