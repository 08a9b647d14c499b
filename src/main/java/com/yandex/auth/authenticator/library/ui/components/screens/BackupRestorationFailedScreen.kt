/*
 * Renders the result screen of a backup restoration, whose data state lists the affected accounts.
 * The public composable obtains its view model, collects the UI state, and wraps the content in a
 * status bar, a scaffold and a title toolbar. It then picks one of three private overloads that
 * share its name; Kotlin resolves each call by the smart-cast type of the current state. Loading
 * shows a progress indicator, Error shows a fixed message, and Data shows the account list. System
 * back, the toolbar back button and the list's close action all call the view model's onBack.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.BotchedAccountsList
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupRestorationFailedScreenViewModel

/**
 * The default view model argument lets callers omit it; tests or previews can pass their own
 * instance instead.
 */
@Composable
fun BackupRestorationFailedScreen(
    modifier: Modifier = Modifier,
    viewModel: BackupRestorationFailedScreenViewModel = run {
        // The view model is created by the DI component with a handle built from the creation extras
        val viewModelsComponent = LocalViewModelsComponent.current
        // viewModel() returns the instance already stored in the current ViewModelStoreOwner, so
        // the factory below runs only when no instance exists yet, and the same view model
        // survives recomposition and configuration changes.
        viewModel<BackupRestorationFailedScreenViewModel>(
            factory = viewModelFactory {
                initializer {
                    // createSavedStateHandle needs the CreationExtras receiver that only the
                    // initializer scope provides, so the handle cannot be built outside this
                    // lambda.
                    viewModelsComponent.backupRestorationFailedScreenViewModel.create(createSavedStateHandle())
                }
            },
        )
    },
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // System back goes to the same onBack as the toolbar button, so both exits behave alike.
    KeyBackHandler {
        viewModel.onBack()
    }

    StatusBar {
        KeyScaffold(
            modifier = modifier
                .background(ExtendedTheme.colors.genericBackground, shape = RectangleShape)
                .safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_backup_restoration_screen_title,
                    leftButtonIcon = R.drawable.yandex_key_back_icon,
                    onLeftButtonClick = viewModel::onBack,
                )
            },
        ) {
            // State is copied into a local val because a delegated property cannot be smart-cast;
            // any state type not matched below leaves the content area empty.
            when (val currentState = state) {
                is BackupRestorationFailedScreenViewModel.UiState.Loading -> {
                    // The scaffold's inner padding, passed as it, keeps the content clear of the
                    // toolbar.
                    BackupRestorationFailedScreen(
                        state = currentState,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(it),
                    )
                }

                is BackupRestorationFailedScreenViewModel.UiState.Error -> {
                    BackupRestorationFailedScreen(
                        state = currentState,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(it),
                    )
                }

                is BackupRestorationFailedScreenViewModel.UiState.Data -> {
                    // Only the data variant receives a close callback, and it reuses onBack.
                    BackupRestorationFailedScreen(
                        state = currentState,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(it),
                        onClose = viewModel::onBack,
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * The state parameter is unused here; it only selects this overload.
 */
@Composable
private fun BackupRestorationFailedScreen(
    state: BackupRestorationFailedScreenViewModel.UiState.Loading,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        KeyProgressIndicator(modifier = Modifier.size(44.dp))
    }
}

/**
 * Every error shows the same generic text, and the details of the Error state are not displayed.
 */
@Composable
private fun BackupRestorationFailedScreen(
    state: BackupRestorationFailedScreenViewModel.UiState.Error,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.yandex_key_unknown_error),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.standardText,
        )
    }
}

@Composable
private fun BackupRestorationFailedScreen(
    state: BackupRestorationFailedScreenViewModel.UiState.Data,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // The items are passed unchanged, so their order and any duplicates appear exactly as the view
    // model provides them.
    BotchedAccountsList(
        title = R.string.yandex_key_some_accounts_backup_restoration_failed_title,
        subtitle = R.string.yandex_key_some_accounts_backup_restoration_failed_text,
        items = state.items,
        modifier = modifier,
        onClose = onClose,
    )
}
