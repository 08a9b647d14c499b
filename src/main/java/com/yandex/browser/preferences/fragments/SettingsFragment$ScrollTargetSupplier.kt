package com.yandex.browser.preferences.fragments

import com.yandex.yazeka.R

import java.util.function.Supplier

/**
 * Gives [SettingsFragment]'s scrolling helper the preference id to scroll to.
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 22).
 */
class `SettingsFragment$ScrollTargetSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? {
        // 0 gives null. Ids without an entry give -1 rather than null; for example, 5
        // gives -1.
        val nextProxyIndex = (captured as SettingsFragment).getComponent().controller().nextProxyIndex
        return if (nextProxyIndex == 0) {
            null
        } else {
            when (nextProxyIndex) {
                1 -> R.id.category_preference_other
                2 -> R.id.category_preference_notifications
                3 -> R.id.category_preference_zen
                4 -> R.id.category_preference_privacy
                6 -> R.id.category_preference_personal_data
                7 -> R.id.category_preference_passman
                8 -> R.id.bro_settings_preference_store_cache_on_sd_id
                9 -> R.id.category_preference_pip
                else -> -1
            }
        }
    }
}
