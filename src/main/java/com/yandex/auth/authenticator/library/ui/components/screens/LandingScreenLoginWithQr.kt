/*
 * Wraps the view model as a zero-argument callback that forwards a QR login tap to onLoginWithQr.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class LandingScreenLoginWithQr(private val viewModel: LandingScreenViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onLoginWithQr()
    }
}
