package com.yandex.browser.preferences.fragments

import com.yandex.browser.activity.ComponentBasedActivity
import com.yandex.browser.preferences.activities.di.PassmanPasswordsComponent

import java.util.function.Supplier

/**
 * Builds the password list component for [PasswordsListFragment].
 * Moved, body unchanged, out of FlexNtpPreloaderSupplier (kind 19).
 */
class `PasswordsListFragment$ComponentSupplier`(private val captured: Any?) : Supplier<Any?> {
    override fun get(): Any? =
        (ComponentBasedActivity.getComponent((captured as PasswordsListFragment).requireActivity()) as PassmanPasswordsComponent)
            .passwordListComponentBuilder().build()
}
