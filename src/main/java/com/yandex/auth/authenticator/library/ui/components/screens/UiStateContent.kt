/*
 * Renders the identity confirmation screen from the current UiState, calling
 * PassportIdentityConfirmationScreen with the arguments for Initial, Running or Error and drawing
 * nothing for any other state. Each branch wires callback objects that forward to the one view
 * model passed in. The modifier, snackbar state and lifecycle are fixed at construction, and the
 * lifecycle is used only to poll pictures while the Running state shows the PICTURES tab.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle

import com.yandex.auth.authenticator.library.ui.utils.LifecycleAwarePolling
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel.UiState

internal class UiStateContent(
    private val modifier: Modifier,
    private val viewModel: PassportIdentityConfirmationScreenViewModel,
    private val snackbarData: State<SnackbarData?>,
    private val lifecycle: Lifecycle,
    private val stateDelegate: State<PassportIdentityConfirmationScreenViewModel.UiState>,
) {

    @Composable
    operator fun invoke() {
        // Reading stateDelegate.value during composition subscribes this composable, so a new
        // UiState recomposes it and picks a branch again. The smart-cast val gives each branch its
        // concrete subtype.
        when (val state = stateDelegate.value) {
            is UiState.Initial -> {
                // The initial state gets only a back handler, and a new InitialOnBack instance is
                // built on each recomposition.
                PassportIdentityConfirmationScreen(
                    modifier = modifier,
                    initial = state,
                    onBackClick = InitialOnBack(viewModel)
                )
            }
            is UiState.Running -> {
                // snackbarData is passed as the State object rather than its value, so the callee
                // does the read. The menu click is wired to the no-op EmptyAction.
                PassportIdentityConfirmationScreen(
                    modifier = modifier,
                    running = state,
                    snackbarData = snackbarData,
                    onSnackBarShown = OnSnackBarShown(viewModel),
                    onBackClick = RunningOnBack(viewModel),
                    onMenuClick = EmptyAction,
                    onTabSelectionChange = OnTabSelectionChange(viewModel),
                    onComplete = OnComplete(viewModel),
                    notificationPictureData = viewModel.notificationPictureData,
                )
                // Pictures are polled only while that tab is shown
                if (state.tab == PassportIdentityConfirmationScreenViewModel.Tab.PICTURES) {
                    // Because this call sits inside the if, switching away from PICTURES drops it
                    // from composition. The view model itself acts as the poller, bound to the
                    // captured lifecycle.
                    LifecycleAwarePolling(
                        poller = viewModel,
                        lifecycle = lifecycle
                    )
                }
            }
            is UiState.Error -> {
                // The error variant takes onGoBack instead of onBackClick, yet it still routes to
                // viewModel.onBack.
                PassportIdentityConfirmationScreen(
                    modifier = modifier,
                    error = state,
                    onGoBack = ErrorOnBack(viewModel)
                )
            }
            else -> Unit
        }
    }

}
