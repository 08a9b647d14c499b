package com.yandex.browser.preferences.fragments

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletFeedsCategoryComponentImpl`
import com.yandex.browser.preferences.activities.BroSettingsActivity
import java.util.function.Supplier

/**
 * Builds the tablet feeds category component for [TabletFeedsCategoryFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 28).
 */
class `TabletFeedsCategoryFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    // Each tablet category builds its component from the fragment, the activity's settings
    // component, and that component's application component.
    override fun get(): Any? {
        val fragment = captured as TabletFeedsCategoryFragment
        val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
        return `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletFeedsCategoryComponentImpl`(
            fragment,
            component,
            component.mYazekaAppMainApplicationComponent
        )
    }
}
