package com.yandex.browser.preferences.fragments

import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost
import java.util.function.Supplier

/**
 * Builds the content filter settings component for [SearchContentFilterFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 20).
 */
class `SearchContentFilterFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? = ((captured as SearchContentFilterFragment).requireActivity() as BaseSettingsFragmentWithNavigationHost)
        .baseFragmentWithNavigationBuilder().build()
}
