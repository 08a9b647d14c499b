/*
 * Runs after the snackbar has been displayed and reports that event to the captured view model's
 * onSnackBarShown, passing no arguments.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel

internal class OnSnackBarShown(private val viewModel: PassportIdentityConfirmationScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSnackBarShown()
    }
}
