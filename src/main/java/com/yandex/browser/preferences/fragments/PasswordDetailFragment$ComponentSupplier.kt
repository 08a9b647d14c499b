package com.yandex.browser.preferences.fragments

import com.yandex.browser.activity.ComponentBasedActivity
import com.yandex.browser.preferences.activities.di.PassmanPasswordsComponent
import java.util.function.Supplier

/**
 * Builds the password detail component for [PasswordDetailFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 18).
 */
class `PasswordDetailFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? {
        val fragment = captured as PasswordDetailFragment
        return (ComponentBasedActivity.getComponent(fragment.requireActivity()) as PassmanPasswordsComponent)
            .passwordDetailComponentBuilder().fragment(fragment).build()
    }
}
