/*
 * Shows the screen for setting a new master password, with a numpad for entry and a row of filled
 * slots for the digits. The view model comes from the DI component through a factory tied to the
 * current ViewModelStoreOwner, and initialize runs once for each model instance. Two flows from
 * the model, newPasswordLength and confirmationEnabled, drive the slot row and whether confirming
 * is allowed. Numpad input, the back key and the toolbar's left button all go straight to model
 * methods.
 */
package com.yandex.auth.authenticator.library.ui.components.screens.security

import androidx.compose.foundation.layout.Arrangement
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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationNumpad
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.PinBlock
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.SetMasterPasswordScreenViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun SetMasterPasswordScreen(
    modifier: Modifier = Modifier,
    model: SetMasterPasswordScreenViewModel = run {
        // The component is read here, in composable scope, because the initializer lambda runs
        // later outside composition, where CompositionLocal.current cannot be called.
        val viewModelsComponent = LocalViewModelsComponent.current
        // The view model is created by the DI component
        val factory = viewModelFactory {
            // The factory is called only when the store holds no instance for this key, so the
            // same view model is kept across recompositions.
            initializer { viewModelsComponent.setMasterPasswordScreenViewModel }
        }
        // Fails with IllegalStateException and this message when the screen is composed without a
        // store owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Owners with a default factory supply their default creation extras to the factory; any
        // other owner gets empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // A null key makes the store use its default key for the class, so each owner holds at
        // most one instance of this view model.
        viewModel(SetMasterPasswordScreenViewModel::class, owner, null, factory, extras)
    }
) {

    // The hardware back key does the same as the toolbar's left button.
    KeyBackHandler { model.onBack() }

    // Keyed on the model, so the effect runs again only if the model instance changes, and it is
    // cancelled when the screen leaves composition.
    LaunchedEffect(model) {
        model.initialize()
    }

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
            backgroundColor = ExtendedTheme.colors.genericBackground,
        ) { paddingValues ->
            val newPasswordLength by model.newPasswordLength.collectAsStateWithLifecycle()
            // Collection pauses while the lifecycle is below STARTED, so the numpad keeps the last
            // emitted value until collection resumes.
            val confirmationEnabled by model.confirmationEnabled.collectAsStateWithLifecycle()
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 4 and 16 in the title give the allowed length range. Keep 16 in step with
                // maxPasswordLength below.
                PinBlock(
                    title = stringResource(
                        R.string.yandex_key_setup_master_password_field_title,
                        4,
                        16
                    ),
                    passwordLength = newPasswordLength,
                    maxPasswordLength = 16,
                    placeholderText = R.string.yandex_key_master_password_placeholder_text
                )
                // Confirming is allowed only while the model reports confirmationEnabled; each
                // symbol entry or deletion is left to the model, which updates newPasswordLength
                // for the slot row above.
                ConfirmationNumpad(
                    onEnterSymbol = model::onEnterSymbol,
                    onDeleteSymbol = model::onDeleteSymbol,
                    onConfirmed = model::onEntryConfirm,
                    confirmationEnabled = confirmationEnabled,
                    modifier = Modifier.size(width = 280.dp, height = 288.dp)
                )
            }
        }
    }
}
