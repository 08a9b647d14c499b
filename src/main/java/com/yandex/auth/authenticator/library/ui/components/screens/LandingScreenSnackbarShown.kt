/*
 * Wraps the view model as a zero-argument callback that reports a shown snackbar to
 * onSnackbarShown.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class LandingScreenSnackbarShown(private val viewModel: LandingScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSnackbarShown()
    }
}
