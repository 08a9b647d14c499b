/*
 * Single-method contract for opening the dark theme settings screen.
 */
package com.yandex.browser.preferences.navigation;

public interface DarkThemePreferenceRouter {
    void openDarkThemeSettings();
}
