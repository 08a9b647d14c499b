/*
 * Wraps the view model as a zero-argument callback that forwards an add-account tap to
 * onAddAccount.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class LandingScreenAddAccount(private val viewModel: LandingScreenViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onAddAccount()
    }
}
