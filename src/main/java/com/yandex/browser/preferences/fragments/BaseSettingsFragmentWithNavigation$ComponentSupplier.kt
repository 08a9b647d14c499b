package com.yandex.browser.preferences.fragments

import java.util.function.Supplier

/**
 * Builds the navigation settings component for [BaseSettingsFragmentWithNavigation].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 15).
 */
class `BaseSettingsFragmentWithNavigation$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? = (captured as BaseSettingsFragmentWithNavigation).buildComponent()
}
