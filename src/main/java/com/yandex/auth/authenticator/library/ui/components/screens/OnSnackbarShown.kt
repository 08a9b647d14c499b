/*
 * No-argument function object that tells the view model a snackbar has been displayed.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class OnSnackbarShown(private val viewModel: LandingScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSnackbarShown()
    }
}
