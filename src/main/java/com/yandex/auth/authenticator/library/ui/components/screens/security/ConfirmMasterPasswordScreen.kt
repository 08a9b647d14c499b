/*
 * Shows the step where the user re-enters a master password on a numpad to confirm it. Digit and
 * delete presses go straight to the view model, which holds the entered state. The screen only
 * reads back the entered length and an error flag as lifecycle-aware state and redraws the pin
 * line from them. The hardware back key and the toolbar button both call onBack, and initialize
 * runs when the screen first composes.
 */
package com.yandex.auth.authenticator.library.ui.components.screens.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.Numpad
import com.yandex.auth.authenticator.library.ui.components.controls.PinBlock
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ConfirmMasterPasswordScreenViewModel

/**
 * The default model argument is looked up per view model store owner, so the same instance
 * survives recomposition and configuration changes.
 */
@Composable
fun ConfirmMasterPasswordScreen(
    modifier: Modifier = Modifier,
    model: ConfirmMasterPasswordScreenViewModel = LocalViewModelsComponent.current.let { viewModelsComponent ->
        // The view model is built by the DI component from the saved state of the current store owner
        viewModel(
            factory = viewModelFactory {
                initializer {
                    // The initializer runs only when no view model of this type exists yet for the
                    // owner, and later calls reuse the stored instance.
                    viewModelsComponent.confirmMasterPasswordScreenViewModel.create(createSavedStateHandle())
                }
            },
        )
    },
) {
    KeyBackHandler(onBack = model::onBack)
    // Keyed on the model, so initialize runs once on entry and again only if a different model
    // instance is passed in. Leaving composition cancels it.
    LaunchedEffect(model) { model.initialize() }

    StatusBar {
        KeyScaffold(
            modifier = modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_setup_master_password_screen_title,
                    onLeftButtonClick = model::onBack,
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground,
        ) { paddingValues ->
            val length by model.newPasswordLength.collectAsStateWithLifecycle()
            // Both flows are collected only while the lifecycle is at least started, so input
            // state is not observed in the background.
            val error by model.error.collectAsStateWithLifecycle()

            // Bottom arrangement keeps the pin line and numpad at the lower edge and leaves the
            // space above them empty.
            Column(
                modifier = modifier
                    .padding(paddingValues)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Progress shows as length out of expectedPasswordLength. A mismatch shakes the
                // line, and the shake's end calls reset on the model.
                PinBlock(
                    title = R.string.yandex_key_repeat_master_password_title,
                    passwordLength = length,
                    maxPasswordLength = model.expectedPasswordLength,
                    isError = error,
                    animated = true,
                    onAnimationFinish = model::reset,
                )

                // The numpad keeps no text of its own. Each press is forwarded, and the model's
                // updated length flows back into the PinBlock above.
                Numpad(
                    onEnterSymbol = model::onEnterSymbol,
                    onDeleteSymbol = model::onDeleteSymbol,
                )
            }
        }
    }
}
