package com.yandex.browser.preferences.fragments

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletContentBlockingCategoryComponentImpl`
import com.yandex.browser.preferences.activities.BroSettingsActivity
import java.util.function.Supplier

/**
 * Builds the tablet content blocking category component for [TabletContentBlockingCategoryFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 25).
 */
class `TabletContentBlockingCategoryFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    // Each tablet category builds its component from the fragment, the activity's settings
    // component, and that component's application component.
    override fun get(): Any? {
        val fragment = captured as TabletContentBlockingCategoryFragment
        val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
        return `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletContentBlockingCategoryComponentImpl`(
            fragment,
            component,
            component.mYazekaAppMainApplicationComponent
        )
    }
}
