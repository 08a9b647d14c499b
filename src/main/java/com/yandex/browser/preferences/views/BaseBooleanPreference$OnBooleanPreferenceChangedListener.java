package com.yandex.browser.preferences.views;

/**
 * Called after the new state has been stored, with the value the widget now shows.
 */
public interface BaseBooleanPreference$OnBooleanPreferenceChangedListener {
    // Typically called when user has changed the switch state.
    void onCheckedChanged(boolean isChecked);
}
