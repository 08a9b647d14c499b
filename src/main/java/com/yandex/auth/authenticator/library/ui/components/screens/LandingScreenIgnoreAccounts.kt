/*
 * An account-list callback that accepts any list and does nothing with it.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal object LandingScreenIgnoreAccounts : (List<AccountListUiItem>) -> Unit {
    override fun invoke(accounts: List<AccountListUiItem>) {}
}
