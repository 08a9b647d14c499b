/*
 * Wraps the view model as a list callback that passes the items shown on the screen on to
 * onScreenShown.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal class LandingScreenScreenShown(private val viewModel: LandingScreenViewModel) : (List<AccountListUiItem>) -> Unit {
    override fun invoke(items: List<AccountListUiItem>) {
        viewModel.onScreenShown(items)
    }
}
