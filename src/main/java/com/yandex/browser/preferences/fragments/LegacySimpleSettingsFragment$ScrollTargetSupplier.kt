package com.yandex.browser.preferences.fragments

import java.util.function.Supplier

/**
 * Gives the preference to scroll to (from the arguments) for [LegacySimpleSettingsFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 17).
 */
class `LegacySimpleSettingsFragment$ScrollTargetSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? {
        val arguments = (captured as LegacySimpleSettingsFragment).arguments
        // containsKey keeps an absent key from reading as getInt's default of 0, so a
        // missing scroll target gives null.
        return if (arguments != null && arguments.containsKey("preference_scroll_id")) {
            arguments.getInt("preference_scroll_id")
        } else {
            null
        }
    }
}
