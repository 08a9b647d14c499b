/*
 * Adapts the view model's account-click handler into a plain function value, so each list row
 * passes the tapped account item on unchanged.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal class AccountClickHandler(private val viewModel: ManageAccountsScreenViewModel) : (AccountListUiItem) -> Unit {
    override fun invoke(item: AccountListUiItem) {
        viewModel.onAccountClick(item)
    }
}
