package com.yandex.browser.preferences.fragments

import com.yandex.browser.preferences.activities.SettingsActivityFragmentComponentBuilders
import java.util.function.Supplier

/**
 * Builds the sync settings component for [SyncSettingsFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 24).
 */
class `SyncSettingsFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? {
        val activity = (captured as SyncSettingsFragment).requireActivity()
        // Throws a message naming the required interface instead of failing on a cast.
        return if (activity is SettingsActivityFragmentComponentBuilders) {
            activity.syncSettingsFragmentComponentBuilder().build()
        } else {
            throw RuntimeException("Activity must implement SettingsActivityFragmentComponentBuilders")
        }
    }
}
