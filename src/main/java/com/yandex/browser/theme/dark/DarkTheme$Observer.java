/*
 * Callback with no arguments that dark theme sources call when the theme state changes.
 */
package com.yandex.browser.theme.dark;

public interface DarkTheme$Observer {
    void onDarkThemeStateChanged();
}
