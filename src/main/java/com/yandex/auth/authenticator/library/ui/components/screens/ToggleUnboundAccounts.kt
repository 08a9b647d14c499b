/*
 * Wraps the view model's toggleShowPassportUnboundAccounts as a no-argument function value, which
 * ManageAccountsContent hands to the list as its toggle action.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel

internal class ToggleUnboundAccounts(private val viewModel: ManageAccountsScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleShowPassportUnboundAccounts()
    }
}
