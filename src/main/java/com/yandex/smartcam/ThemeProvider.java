package com.yandex.smartcam;

import com.yandex.smartcamera.palette.AndroidPaletteColorsProvider;

/**
 * A palette provider that also lets observers register and unregister for theme changes.
 */
public interface ThemeProvider extends AndroidPaletteColorsProvider {
    void addThemeChangedObserver(ThemeProviderKt$darkThemeState$1$observer$1 observer);

    void removeThemeChangedObserver(ThemeProviderKt$darkThemeState$1$observer$1 observer);
}
