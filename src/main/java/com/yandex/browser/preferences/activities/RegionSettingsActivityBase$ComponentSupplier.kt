package com.yandex.browser.preferences.activities

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl` as RegionSettingsActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.root.MainRoot
import java.util.function.Supplier

/**
 * Builds the region settings activity component for [RegionSettingsActivityBase].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 13).
 */
class `RegionSettingsActivityBase$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? {
        val base = captured as RegionSettingsActivityBase
        val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
        return RegionSettingsActivityComponentImpl(component, base)
    }
}
