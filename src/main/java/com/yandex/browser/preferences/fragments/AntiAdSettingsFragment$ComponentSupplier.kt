package com.yandex.browser.preferences.fragments

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$AntiAdSettingsComponentImpl`
import com.yandex.browser.preferences.activities.BroSettingsActivity
import java.util.function.Supplier

/**
 * Builds the anti-ad settings component for [AntiAdSettingsFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 14).
 */
class `AntiAdSettingsFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    // requireActivity throws when the fragment is detached, and the host must be a
    // BroSettingsActivity for the cast to succeed.
    override fun get(): Any? {
        ((captured as AntiAdSettingsFragment).requireActivity() as BroSettingsActivity)
            .getComponent().mYazekaAppMainApplicationComponent
        return `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$AntiAdSettingsComponentImpl`()
    }
}
