/*
 * Immutable display data for one account's details, with Type separating regular accounts from
 * Yandex ones.
 */
package com.yandex.auth.authenticator.ui.items

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

data class AccountDetailsUiItem(
    val avatar: AvatarUiItem,
    val title: String,
    val subtitle: String,
    val type: Type,
    val supportsPinDropping: Boolean,
    val supportsInfoCollecting: Boolean,
    val createdAt: Time?
) {

    sealed interface Type {
        object Regular : Type
        /**
         * Not a data class, so two instances with the same version compare unequal, and so do
         * their enclosing items.
         */
        class Yandex(val version: Account.Yandex.Version) : Type
    }
}
