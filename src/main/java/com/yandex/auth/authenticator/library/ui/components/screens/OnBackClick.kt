/*
 * Turns a tap on the toolbar's back button into a call to the view model's onBack, supplied as a
 * no-argument function value.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel

internal class OnBackClick(private val viewModel: ManageAccountsScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBack()
    }
}
