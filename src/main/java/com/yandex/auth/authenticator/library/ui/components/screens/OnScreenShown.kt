/*
 * Function object that passes the list of account items shown on screen, unchanged, to the view
 * model's onScreenShown handler.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal class OnScreenShown(private val viewModel: LandingScreenViewModel) : (List<AccountListUiItem>) -> Unit {
    override fun invoke(p1: List<AccountListUiItem>) {
        viewModel.onScreenShown(p1)
    }
}
