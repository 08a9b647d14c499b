package com.yandex.browser.preferences.fragments

import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost
import java.util.function.Supplier

/**
 * Builds the activation phrase settings component for [SpotterActivationPhraseFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 23).
 */
class `SpotterActivationPhraseFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? = ((captured as SpotterActivationPhraseFragment).requireActivity() as BaseSettingsFragmentWithNavigationHost)
        .baseFragmentWithNavigationBuilder().build()
}
