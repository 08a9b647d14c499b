/*
 * Shows the identity confirmation screen that matches the view model's current UI state, and
 * connects each state's user actions to view model methods. The caller supplies the state, the
 * snackbar data and the lifecycle. In the Running state the function also reads the app theme and
 * a login implementation from composition locals. While the pictures tab is selected, it also runs
 * lifecycle-aware polling on the view model.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import com.yandex.auth.authenticator.library.ui.components.LocalPassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.ui.components.LocalSettings
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.library.ui.utils.LifecycleAwarePolling
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

/**
 * Overload resolution uses the state's type and the named callbacks to pick the screen for each
 * state. Initial's submit and Error's retry both call loadScreen.
 */
@Composable
internal fun IdentityConfirmationScreen(
    viewModel: IdentityConfirmationScreenViewModel,
    modifier: Modifier,
    snackbarData: State<AppSnackbarData?>,
    lifecycle: Lifecycle,
    uiState: State<IdentityConfirmationScreenViewModel.UiState>
) {
    // Reading uiState.value during composition subscribes to it, so a new UiState recomposes and
    // switches branch. Binding it to state lets each branch smart-cast it. Any other subtype shows
    // nothing.
    when (val state = uiState.value) {
        is IdentityConfirmationScreenViewModel.UiState.Initial -> IdentityConfirmationScreen(
            state = state,
            onSubmitButtonClick = viewModel::loadScreen,
            modifier = modifier
        )

        is IdentityConfirmationScreenViewModel.UiState.Error -> IdentityConfirmationScreen(
            state = state,
            modifier = modifier,
            onRetryButtonClick = viewModel::loadScreen
        )

        is IdentityConfirmationScreenViewModel.UiState.PinCollecting -> {
            IdentityConfirmationScreen(
                state = state,
                modifier = modifier,
                onPinChange = viewModel::setTypedPin,
                onCancelButtonClick = viewModel::cancelPinCollecting,
                onSubmitButtonClick = viewModel::confirmPin,
                onPasswordChange = viewModel::setPassword
            )
        }

        is IdentityConfirmationScreenViewModel.UiState.Running -> {
            // Composition locals can only be read in composable scope, so both values are read
            // here and captured by the forgot-password lambda instead of being read on click.
            val passportLoginImplementation = LocalPassportLoginImplementationOwner.current.passportLoginImplementation
            val isDarkTheme = isDark(LocalSettings.current.appTheme)
            IdentityConfirmationScreen(
                state = state,
                snackbarData = snackbarData,
                modifier = modifier,
                onTabSelectionChange = viewModel::onTabSelectionChange,
                onRejectButtonClick = viewModel::reject,
                onWrongAccountButtonClick = viewModel::wrongAccount,
                onPasswordEntered = viewModel::submitPassword,
                onForgotPasswordButtonClick = {
                    viewModel.forgotPassword(passportLoginImplementation, isDarkTheme)
                },
                onVoiceCodeButtonClick = viewModel::submitVoiceCode,
                onTotpPinChange = viewModel::setTotpPin,
                onTotpCheckButtonClick = viewModel::submitTotpPin,
                notificationPictureData = viewModel.notificationPictureData
            )
            // Pictures tab needs the view model to poll while the screen is visible
            when (state.actionPanel) {
                is IdentityConfirmationScreenViewModel.ActionPanel.TabSelectorPanel -> {
                    // Polling runs only while the tab selector panel is shown with PICTURES
                    // selected. Switching tab or leaving Running removes LifecycleAwarePolling
                    // from composition.
                    if (state.actionPanel.selected == IdentityConfirmationScreenViewModel.Tab.PICTURES) {
                        LifecycleAwarePolling(
                            poller = viewModel,
                            lifecycle = lifecycle
                        )
                    }
                }

                else -> {}
            }
        }

        else -> {}
    }
}
