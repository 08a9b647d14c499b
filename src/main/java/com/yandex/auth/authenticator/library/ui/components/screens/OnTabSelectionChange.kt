/*
 * Tab selection callback that hands the chosen view model Tab enum value unchanged to
 * onTabSelectionChange on the captured view model, holding no state of its own.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel

internal class OnTabSelectionChange(private val viewModel: PassportIdentityConfirmationScreenViewModel) : (PassportIdentityConfirmationScreenViewModel.Tab) -> Unit {
    override fun invoke(tab: PassportIdentityConfirmationScreenViewModel.Tab) {
        viewModel.onTabSelectionChange(tab)
    }
}
