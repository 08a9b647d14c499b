/*
 * Shows a screen where the user types the current master password on a numeric keypad. Key presses
 * go to the view model, which publishes the entered length and an error flag as flows. The screen
 * collects those flows and draws them as dots in a pin line capped at the model's current password
 * length. Both system back and the toolbar's left button call the same onBack, and initialize runs
 * when the screen enters composition.
 */
package com.yandex.auth.authenticator.library.ui.components.screens.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.Numpad
import com.yandex.auth.authenticator.library.ui.components.controls.PinBlock
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.CheckMasterPasswordScreenViewModel

@Composable
fun CheckMasterPasswordScreen(
    modifier: Modifier = Modifier,
    // The view model is created by the DI component through an initializer factory.
    model: CheckMasterPasswordScreenViewModel = run {
        // The component is read here, in composable scope, because the initializer lambda runs
        // later outside composition, where CompositionLocal values cannot be read.
        val viewModelsComponent: ViewModelsComponent = LocalViewModelsComponent.current
        // viewModel returns the instance already held by the current ViewModelStoreOwner, so the
        // factory runs only when none exists and recompositions keep the same model.
        viewModel<CheckMasterPasswordScreenViewModel>(
            factory = viewModelFactory {
                initializer { viewModelsComponent.checkMasterPasswordScreenViewModel }
            }
        )
    }
) {
    // System back goes to the same handler as the toolbar button, so both exits behave alike.
    KeyBackHandler(onBack = model::onBack)

    // Keyed on the model, this runs once per model instance rather than on every recomposition,
    // and its coroutine is cancelled when the screen leaves composition.
    LaunchedEffect(model) { model.initialize() }

    StatusBar {
        KeyScaffold(
            modifier = modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_setup_master_password_screen_title,
                    onLeftButtonClick = model::onBack
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground
        ) { paddingValues ->
            val passwordLength = model.newPasswordLength.collectAsStateWithLifecycle()
            // Collection pauses while the lifecycle is below STARTED, so no updates are drawn in
            // the background.
            val error = model.error.collectAsStateWithLifecycle()

            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A wrong password shakes the line, and the shake's end calls reset on the model.
                PinBlock(
                    title = R.string.yandex_key_validate_master_password_field_title,
                    passwordLength = passwordLength.value,
                    maxPasswordLength = model.currentPasswordLength,
                    isError = error.value,
                    animated = true,
                    onAnimationFinish = model::reset
                )
                // Keys update the model only; the pin line changes when newPasswordLength emits a
                // new value.
                Numpad(
                    onEnterSymbol = model::onEnterSymbol,
                    onDeleteSymbol = model::onDeleteSymbol
                )
            }
        }
    }
}
