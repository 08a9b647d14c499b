package com.yandex.browser.preferences.fragments

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletExtensionsCategoryComponentImpl`
import com.yandex.browser.preferences.activities.BroSettingsActivity
import java.util.function.Supplier

/**
 * Builds the tablet extensions category component for [TabletExtensionsCategoryFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 27).
 */
class `TabletExtensionsCategoryFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    // Each tablet category builds its component from the fragment, the activity's settings
    // component, and that component's application component.
    override fun get(): Any? {
        val fragment = captured as TabletExtensionsCategoryFragment
        val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
        return `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletExtensionsCategoryComponentImpl`(
            fragment,
            component,
            component.mYazekaAppMainApplicationComponent
        )
    }
}
