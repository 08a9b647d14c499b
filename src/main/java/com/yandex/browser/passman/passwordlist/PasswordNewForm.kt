@file:JvmName("PasswordNewForm")

package com.yandex.browser.passman.passwordlist

import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.passman.password.detail.PasswordDetailViewModel
import com.yandex.browser.utils.Barrier
import okhttp3.internal.connection.RouteSelector

/**
 * Opens an empty password form for the passwords list: moved, body unchanged, out of
 * Barrier.openNewForm, beside its only caller (PasswordOpener).
 */
fun Barrier.openNewForm(domain: String?, forceStandaloneEdit: kotlin.Boolean) {
    val delegate = mOnBarrierStateChangedListener as PasswordDetailViewModel
    // A null domain becomes an empty string, which fills both domain fields of the new form.
    val domain = domain ?: ""

    delegate.mPasswordForm =
        PasswordForm("", domain, "", "", "", null, false, "", domain, false)
    delegate.mIsStandaloneEditMode = forceStandaloneEdit
    val listener = mBarriers as RouteSelector
    listener.onItemSelected(delegate)
}
