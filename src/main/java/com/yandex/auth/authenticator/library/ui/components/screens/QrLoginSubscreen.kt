/*
 * Shows the QR-login area according to the view model's UI state: an empty spacer while the state
 * is Initial or Complete, and a banner with an enable button when it is Disabled. QrLoginSubscreen
 * collects that state, calls onAppear on the model, and wires the button to onEnableQuickLogin
 * using values read from composition locals. Any other state draws nothing.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalPassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.ui.components.LocalSettings
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.Banner
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrLoginSubscreenViewModel

/**
 * Stacks the banner above the action button, centred; the click is left to the caller so this
 * composable holds no model reference.
 */
@Composable
private fun Disabled(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Banner()
        Spacer(modifier = Modifier.size(24.dp))
        ActionButton(
            title = R.string.yandex_key_enable_login_with_qr_button_title,
            subtitle = R.string.yandex_key_enable_login_with_qr_button_subtitle,
            backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
            titleColor = ExtendedTheme.colors.primaryText,
            subtitleColor = ExtendedTheme.colors.subtitleText,
            onClick = onButtonClick,
        )
    }
}

/**
 * Passes the caller's modifier to an empty Spacer, so any size in that modifier still reserves
 * layout space.
 */
@Composable
private fun Initial(modifier: Modifier = Modifier) {
    Spacer(modifier)
}

@Composable
fun QrLoginSubscreen(model: QrLoginSubscreenViewModel,
                     modifier: Modifier = Modifier) {
    // Collection pauses while the lifecycle is below STARTED, so the state may lag until the
    // screen is visible again.
    val state = model.state.collectAsStateWithLifecycle()

    // Both values are read during composition, so the click lambda uses whatever they were at the
    // last recomposition.
    val passportLoginImplementation = LocalPassportLoginImplementationOwner.current.passportLoginImplementation
    val isDarkThemeEnabled = isDark(LocalSettings.current.appTheme)

    // Keyed on model: onAppear runs on first composition and again only when a different model
    // instance is passed.
    LaunchedEffect(model) {
        model.onAppear()
    }

    when (state.value) {
        // Complete and Initial both render the same empty placeholder.
        QrLoginSubscreenViewModel.UiState.Complete -> {
            Initial(modifier = modifier)
        }

        QrLoginSubscreenViewModel.UiState.Initial -> {
            Initial(modifier = modifier)
        }

        QrLoginSubscreenViewModel.UiState.Disabled -> {
            Disabled(
                modifier = modifier,
                onButtonClick = {
                    model.onEnableQuickLogin(
                        passportLoginImplementation,
                        isDarkThemeEnabled,
                    )
                }
            )
        }

        else -> {}
    }
}
