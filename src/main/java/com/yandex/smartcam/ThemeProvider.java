/*
 * Palette colour provider that also lets observers subscribe to and unsubscribe from dark theme
 * changes.
 */
package com.yandex.smartcam;

import com.yandex.smartcamera.palette.AndroidPaletteColorsProvider;

public interface ThemeProvider extends AndroidPaletteColorsProvider {
    void addThemeChangedObserver(DarkThemeStateObserver observer);

    void removeThemeChangedObserver(DarkThemeStateObserver observer);
}
