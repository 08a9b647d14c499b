package com.yandex.smartcam;

/**
 * Told by a ThemeProvider when the dark theme is switched on or off.
 */
public interface DarkThemeStateObserver {
    void onNightModeChanged(boolean isDarkTheme);
}
