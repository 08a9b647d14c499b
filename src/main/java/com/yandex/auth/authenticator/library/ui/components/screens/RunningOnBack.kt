/*
 * Back handler for the running state: calling it forwards straight to the captured view model's
 * onBack, with no arguments.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel

internal class RunningOnBack(private val viewModel: PassportIdentityConfirmationScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBack()
    }
}
