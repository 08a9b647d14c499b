package com.yandex.browser.preferences.fragments

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl`
import com.yandex.browser.preferences.activities.BroSettingsActivity
import java.util.function.Supplier

/**
 * Builds the countries settings component for [CountriesFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 16).
 */
class `CountriesFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? {
        val component = ((captured as CountriesFragment).requireActivity() as BroSettingsActivity).getComponent()
        return `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl`(
            component,
            component.mYazekaAppMainApplicationComponent
        )
    }
}
