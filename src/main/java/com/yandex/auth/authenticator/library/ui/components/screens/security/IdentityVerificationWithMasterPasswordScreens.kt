/*
 * Renders the master-password step of identity verification and picks its layout from the view
 * model's collected state. The screen hands the authenticator to the view model, then shows either
 * a PIN-dot block with a keypad or a centred progress indicator. Key presses, deletes and biometry
 * requests go straight to view model methods, and the screen only redraws from the state that
 * comes back. A state other than Running or Verified draws nothing over the scaffold background.
 */
package com.yandex.auth.authenticator.library.ui.components.screens.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.Numpad
import com.yandex.auth.authenticator.library.ui.components.controls.BiometryNumpad
import com.yandex.auth.authenticator.library.ui.components.controls.PinBlock
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.IdentityVerificationAwareScreenViewModel

/**
 * The caller must pass the same view model whose state this screen collects, because every input
 * callback is bound to it as a method reference.
 */
@Composable
fun IdentityVerificationUnauthenticatedScreenWithMasterPasswordScreen(
    authenticator: Authenticator,
    viewModel: IdentityVerificationAwareScreenViewModel,
    modifier: Modifier = Modifier,
) {
    // Keyed on both arguments, so the authenticator is assigned when the screen enters composition
    // and again only if the authenticator or view model instance changes, not on every
    // recomposition.
    LaunchedEffect(authenticator, viewModel) {
        viewModel.authenticator = authenticator
    }

    // safeDrawingPadding keeps content clear of system bars and cutouts, and the scaffold's own
    // inner padding is then applied to whichever state content is shown.
    KeyScaffold(
        modifier = modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        backgroundColor = ExtendedTheme.colors.genericBackground,
    ) { padding ->
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Copying the delegated state into a local value lets the smart cast to Running or
        // Verified work, since a delegated property cannot be smart cast.
        when (val currentState = state) {
            is IdentityVerificationAwareScreenViewModel.UiState.Running -> {
                // isDeviceProtectionSet and getCurrentPasswordLength are plain calls evaluated on
                // each recomposition of this branch, not values read from the collected state.
                PasswordEntry(
                    running = currentState,
                    isDeviceProtectionEnabled = viewModel.isDeviceProtectionSet(),
                    maxCount = viewModel.getCurrentPasswordLength(),
                    modifier = Modifier.padding(padding),
                    onEnterSymbol = viewModel::onEnterSymbol,
                    onDeleteSymbol = viewModel::onDeleteSymbol,
                    onDeviceProtectionActivation = viewModel::onDeviceProtectionActivation,
                    resetAfterError = viewModel::resetPassword,
                )
            }

            is IdentityVerificationAwareScreenViewModel.UiState.Verified -> {
                // Verified only swaps in a spinner, and nothing in this screen navigates away from
                // it.
                VerifiedContent(
                    modifier = Modifier.padding(padding),
                )
            }

            else -> {}
        }
    }
}

/**
 * Stateless entry layout: it draws the values it receives and reports input through the lambdas,
 * without holding any password data itself.
 */
@Composable
private fun PasswordEntry(
    running: IdentityVerificationAwareScreenViewModel.UiState.Running,
    isDeviceProtectionEnabled: Boolean,
    maxCount: Int,
    modifier: Modifier = Modifier,
    onEnterSymbol: (String) -> Unit,
    onDeleteSymbol: () -> Unit,
    onDeviceProtectionActivation: () -> Unit,
    resetAfterError: () -> Unit,
) {
    // Arrangement.Bottom pushes the dots and keypad towards the lower edge, with 24 dp added
    // inside the scaffold padding.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The entered count is shown as points against maxCount. Errors come from the Running
        // state; the error shake's end calls resetAfterError, which clears the password.
        PinBlock(
            title = R.string.yandex_key_master_password_entry_title,
            passwordLength = running.count,
            maxPasswordLength = maxCount,
            isError = running.error,
            animated = true,
            onAnimationFinish = resetAfterError,
        )

        // When device protection is set, the keypad gains a biometry key wired to
        // onDeviceProtectionActivation. Otherwise a plain numpad offers only symbol entry and
        // delete.
        if (isDeviceProtectionEnabled) {
            BiometryNumpad(
                onEnterSymbol = onEnterSymbol,
                onDeleteSymbol = onDeleteSymbol,
                onBiometry = onDeviceProtectionActivation,
            )
        } else {
            Numpad(
                onEnterSymbol = onEnterSymbol,
                onDeleteSymbol = onDeleteSymbol,
            )
        }
    }
}

/**
 * Placeholder shown after verification: it fills the padded area so the indicator sits in the
 * middle.
 */
@Composable
private fun VerifiedContent(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The indicator is fixed at 44 dp whatever the screen size.
        KeyProgressIndicator(
            modifier = Modifier.size(44.dp),
        )
    }
}
