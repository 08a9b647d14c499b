package com.yandex.browser.preferences.activities

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl` as AppSettingsActivitySubcomponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.root.MainRoot
import java.util.function.Supplier

/**
 * Builds the settings activity component for [BroSettingsActivity].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 12).
 */
class `BroSettingsActivity$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? {
        val activity = captured as BroSettingsActivity
        val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
        return AppSettingsActivitySubcomponentImpl(component, activity)
    }
}
