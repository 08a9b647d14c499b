package com.yandex.browser.preferences.fragments

import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost
import java.util.function.Supplier

/**
 * Builds the search engines settings component for [SearchEnginesSettingsFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 21).
 */
class `SearchEnginesSettingsFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? = ((captured as SearchEnginesSettingsFragment).requireActivity() as BaseSettingsFragmentWithNavigationHost)
        .baseFragmentWithNavigationBuilder().build()
}
