package com.yandex.browser.preferences.fragments

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletDeveloperCategoryComponentImpl`
import com.yandex.browser.preferences.activities.BroSettingsActivity
import java.util.function.Supplier

/**
 * Builds the tablet developer category component for [TabletDeveloperCategoryFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 26).
 */
class `TabletDeveloperCategoryFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    // Each tablet category builds its component from the fragment, the activity's settings
    // component, and that component's application component.
    override fun get(): Any? {
        val fragment = captured as TabletDeveloperCategoryFragment
        val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
        return `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletDeveloperCategoryComponentImpl`(
            fragment,
            component,
            component.mYazekaAppMainApplicationComponent
        )
    }
}
