package ru.yandex.searchplugin.config

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import java.util.Locale
import org.chromium.chrome.browser.yandex.UserCountryService

/**
 * Stores the search country as the browser's user country once the browser process has started.
 * Moved out of MainRoot2 (kind 26).
 */
class `ConfigUpdateObserver$BrowserLoadingListener`(private val component: ConfigUpdateObserver) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val configUpdateObserver =
            this.component as ConfigUpdateObserver

        val country = (configUpdateObserver.countryProvider.get()
                as YandexSearchCountryProviderImpl).getCountry()

        val locale = Locale.getDefault()

        // The country code is upper-cased using the device's default locale rules before
        // it is stored.
        UserCountryService.setUserCountryForever(
            country.uppercase(locale)
        )

        return
    }
}
