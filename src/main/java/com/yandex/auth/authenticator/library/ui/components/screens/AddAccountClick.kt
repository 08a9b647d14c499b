/*
 * Wraps the view model's add-account request as a no-argument function value, so a button can fire
 * it without holding the view model.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel

internal class AddAccountClick(private val viewModel: ManageAccountsScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAddAccountClick()
    }
}
