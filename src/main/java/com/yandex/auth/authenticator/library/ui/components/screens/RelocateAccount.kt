/*
 * Forwards an account move between two list indices to the view model's onRelocateAccount.
 * Committing the move goes through CommitRelocate instead.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel

internal class RelocateAccount(private val viewModel: ManageAccountsScreenViewModel) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        viewModel.onRelocateAccount(from, to)
    }
}
