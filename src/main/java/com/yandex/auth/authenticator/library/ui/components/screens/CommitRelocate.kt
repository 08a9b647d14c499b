/*
 * Forwards a commit of an account move, given as from and to indices, to the view model without
 * checking or adjusting them.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel

internal class CommitRelocate(private val viewModel: ManageAccountsScreenViewModel) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        viewModel.onCommitRelocate(from, to)
    }
}
