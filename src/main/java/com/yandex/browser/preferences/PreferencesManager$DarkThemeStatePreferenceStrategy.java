/*
 * Reads an integer preference and adjusts the stored value by feature flags, with kind choosing
 * which rules apply.
 */
package com.yandex.browser.preferences;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;

public final class PreferencesManager$DarkThemeStatePreferenceStrategy extends PreferencesManager$AndroidIntStrategy {
    // 0: dark theme state, otherwise the voice assistant setting
    public final int kind;

    public PreferencesManager$DarkThemeStatePreferenceStrategy(Object def, int kind) {
        super(def, 0);
        this.kind = kind;
    }

    @Override
    public final Object retrieve(String key) {
        // Both branches delegate to the overridden retrieveInt below.
        switch (this.kind) {
            case 0:
                return retrieveInt(key);
            default:
                return retrieveInt(key);
        }
    }

    @Override
    public final Integer retrieveInt(String key) {
        switch (this.kind) {
            case 0:
                Config.isBrowser();
                // With DARK_THEME disabled, the stored value is ignored and 0 is returned.
                return !Features.DARK_THEME.isEnabled() ? Integer.valueOf(0) : super.retrieveInt(key);
            default:
                {
                    Integer value = super.retrieveInt(key);
                    // The first rule wins. With ALLOW_ALICE_DISABLING_SETTING disabled and default
                    // assistant 1, the result is forced to 1. Otherwise, with VOICE_SEARCH_2024
                    // enabled, a stored 0 reads as 2, while a stored 3 stays 3.
                    if (Features.ALLOW_ALICE_DISABLING_SETTING.isDisabled() && ConfigCore.getDefaultAssistant() == 1) {
                        value = 1;
                    } else if (Features.VOICE_SEARCH_2024.isEnabled() && value.intValue() == 0) {
                        value = 2;
                    }
                    return value;
                }
        }
    }
}
