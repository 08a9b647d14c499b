/*
 * Wraps the view model as a zero-argument callback that, like LandingScreenSettings, forwards to
 * onSettings.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class LandingScreenSettingsAlt(private val viewModel: LandingScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSettings()
    }
}
