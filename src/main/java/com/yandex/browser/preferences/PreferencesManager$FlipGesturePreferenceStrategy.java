/*
 * Reads a string preference and replaces one value when the screenshot feature is off.
 */
package com.yandex.browser.preferences;

import com.yandex.browser.config.Features;

public final class PreferencesManager$FlipGesturePreferenceStrategy extends PreferencesManager$AndroidIntStrategy {
    public PreferencesManager$FlipGesturePreferenceStrategy(Object def, int valueType) {
        super(def, valueType);
    }

    @Override
    public final Object retrieve(String key) {
        return retrieveString(key);
    }

    // Falls back to a new incognito tab when screenshots are unavailable
    @Override
    public final String retrieveString(String key) {
        // Example: with SCREENSHOTS disabled, a stored tab_screenshot reads as new_incognito_tab.
        // With it enabled, the value is returned unchanged and equals is never called.
        String value = super.retrieveString(key);
        return (Features.SCREENSHOTS.isEnabled() || !value.equals("tab_screenshot")) ? value : "new_incognito_tab";
    }
}
