package com.yandex.browser.preferences.fragments

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOtherCategoryComponentImpl`
import com.yandex.browser.preferences.activities.BroSettingsActivity
import java.util.function.Supplier

/**
 * Builds the tablet other category component for [TabletOtherCategoryFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 29, its else branch).
 */
class `TabletOtherCategoryFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    // Each tablet category builds its component from the fragment, the activity's settings
    // component, and that component's application component.
    override fun get(): Any? {
        val fragment = captured as TabletOtherCategoryFragment
        val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
        return `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOtherCategoryComponentImpl`(
            fragment,
            component,
            component.mYazekaAppMainApplicationComponent
        )
    }
}
