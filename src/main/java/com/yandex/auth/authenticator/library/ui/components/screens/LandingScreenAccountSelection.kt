/*
 * Wraps the landing screen view model as a one-argument callback, so an account click reaches
 * onAccountSelection with the item that was clicked.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal class LandingScreenAccountSelection(private val viewModel: LandingScreenViewModel) : (AccountListUiItem) -> Unit {
    override fun invoke(accountItem: AccountListUiItem) {
        viewModel.onAccountSelection(accountItem)
    }
}
