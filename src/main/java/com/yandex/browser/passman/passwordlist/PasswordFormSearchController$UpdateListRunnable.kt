package com.yandex.browser.passman.passwordlist

import androidx.recyclerview.widget.DiffUtil

import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.personalinfo.list.DiffCallback

/**
 * Hands the search result to the passwords adapter once the last batch of the
 * [PasswordFormSearchController] is done. Moved, body unchanged, out of
 * PopupWindow$$ExternalSyntheticLambda2 (kind 2).
 */
class `PasswordFormSearchController$UpdateListRunnable`(private val target: Any) : Runnable {
    override fun run() {
        val target = target as PrfHmacJce
        val adapter = target.localMac as PasswordsAdapter
        val newPasswordForms = target.key as ArrayList<*>
        // The adapter gets the new list before the diff is dispatched, so it already reports the
        // new items when the update notifications arrive.
        adapter.setPasswordForms(newPasswordForms)
        // The old list is read from target.algorithm. Passing true makes DiffUtil also detect
        // moved items.
        DiffUtil.calculateDiff(DiffCallback(1, target.algorithm as ArrayList<*>, newPasswordForms), true)
            .dispatchUpdatesTo(adapter)
    }
}
