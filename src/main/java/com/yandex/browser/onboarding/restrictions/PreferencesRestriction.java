/*
 * Active only when the welcome_popups_enabled preference is false; a missing preference reads as
 * true, so the restriction stays inactive.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.onboarding.ShowRestriction;

public final class PreferencesRestriction extends ShowRestriction {

    public PreferencesRestriction(String value) {
        super(value);
    }

    @Override
    public boolean isActive() {
        return !CommonPreferences.getBoolean("welcome_popups_enabled", true);
    }
}
