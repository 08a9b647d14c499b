/*
 * Forwards dark theme changes from DarkTheme to every observer registered on ThemeProviderImpl.
 */
package ru.yandex.searchplugin.smartcamera

import com.yandex.browser.theme.dark.`DarkTheme$Observer`

class ThemeProviderObserver(private val themeProviderImpl: ThemeProviderImpl): `DarkTheme$Observer` {

    override fun onDarkThemeStateChanged() {
        // Read once, so all observers get the same value.
        val darkThemeEnabled = themeProviderImpl.darkTheme.isEnabled()
        for (observer in themeProviderImpl.observers) {
            observer.onNightModeChanged(darkThemeEnabled)
        }
    }
}
