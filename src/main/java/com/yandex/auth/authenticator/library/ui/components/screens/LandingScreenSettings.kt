/*
 * Wraps the view model as a zero-argument callback that forwards a settings tap to onSettings.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class LandingScreenSettings(private val viewModel: LandingScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSettings()
    }
}
