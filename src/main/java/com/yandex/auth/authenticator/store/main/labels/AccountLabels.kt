/*
 * MainLabel events about accounts: apart from the data object PassportAccountsLoaded, each is a
 * plain class holding the affected account, accounts or id.
 */
package com.yandex.auth.authenticator.store.main.labels

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id

object AccountLabels {
    data object PassportAccountsLoaded : MainLabel
    class AccountAdded(val account: Account) : MainLabel
    class AccountsEnriched(val accounts: List<Account>) : MainLabel
    /**
     * The list is nullable, so whoever handles this label must allow for no accounts.
     */
    class AccountsStored(val accounts: List<Account>?) : MainLabel

    class AccountDeleted(val id: Id) : MainLabel

    class AccountUpdated(val account: Account) : MainLabel

    class PinUpdated(val account: Account.Yandex) : MainLabel

    class PinSavingRefused(val account: Account) : MainLabel

    class AccountRelocated(
        val account: Account
    ) : MainLabel
}
