/*
 * Shows a full-screen backup prompt whose content is driven by a view model's state flow.
 * BackupPromptScreen gets the view model through a factory built from LocalViewModelsComponent and
 * collects its state. An Initial state renders an empty scaffold, a Running state renders the
 * prompt with close and backup actions, and any other state renders nothing. The system back
 * gesture is consumed, so the close icon and the action button, which call onClose and onBackup,
 * are the screen's own ways to act.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupPromptScreenViewModel

@Composable
fun BackupPromptScreen(
    modifier: Modifier = Modifier,
    viewModel: BackupPromptScreenViewModel = LocalViewModelsComponent.current.let { viewModelsComponent ->
        viewModel<BackupPromptScreenViewModel>(
            factory = viewModelFactory {
                // The initializer runs only when no view model of this type exists yet for the
                // current store owner. createSavedStateHandle builds the handle from the creation
                // extras, so the owner must support saved state.
                initializer { viewModelsComponent.backupPromptScreenViewModel.create(savedStateHandle = createSavedStateHandle()) }
            }
        )
    }
) {
    // An empty handler still intercepts back presses while this composable is in the composition,
    // so system back does nothing on this screen.
    BackHandler { }
    // Collection pauses while the lifecycle is below STARTED, and each new emitted state triggers
    // recomposition.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // The delegated value is copied into a local val so the branches can smart-cast it to Initial
    // or Running.
    when (val state = uiState) {
        is BackupPromptScreenViewModel.UiState.Initial -> {
            BackupPromptScreenLoading(
                modifier = modifier,
                state = state
            )
        }

        is BackupPromptScreenViewModel.UiState.Running -> {
            // Method references hand the view model's handlers straight to the content, which
            // keeps the content composable free of view model access.
            BackupPromptScreenContent(
                modifier = modifier,
                state = state,
                onBackup = viewModel::onBackup,
                onClose = viewModel::onClose
            )
        }

        else -> {}
    }
}

@Composable
private fun BackupPromptScreenLoading(
    modifier: Modifier = Modifier,
    state: BackupPromptScreenViewModel.UiState.Initial
) {
    // Draws only the status bar wrapper and an empty inset-aware scaffold, so the screen stays
    // blank until the view model reports Running.
    StatusBar {
        KeyScaffold(modifier = modifier.safeDrawingPadding()) {

        }
    }
}

@Composable
private fun BackupPromptScreenContent(
    modifier: Modifier = Modifier,
    state: BackupPromptScreenViewModel.UiState.Running,
    onBackup: () -> Unit,
    onClose: () -> Unit
) {
    StatusBar {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ExtendedTheme.colors.genericBackground)
                .safeDrawingPadding()
        ) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 6.dp)
                    .size(24.dp),
                onClick = onClose,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                    )
                }
            )
            // FillBounds stretches the image to the full width at the bottom without keeping its
            // aspect ratio.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                painter = painterResource(R.drawable.yandex_key_backup_promo),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            // The Box above already applied safeDrawingPadding, which consumes those insets, so
            // this call adds nothing more. The visible margin comes from the 24 dp padding.
            Column(
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The horizontal offsets add up: 24 dp from the column plus 20 dp here gives 44 dp
                // from each side. The top offset is 24 plus 40, so 64 dp.
                Text(
                    text = stringResource(state.title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 40.dp),
                    color = ExtendedTheme.colors.primaryText,
                    textAlign = TextAlign.Left,
                    style = ExtendedTheme.textStyles.migrationPromptTitle
                )
                // Unlike the title, this text does not fill the width, so a short subtitle is
                // centered by the column's horizontal alignment.
                Text(
                    text = stringResource(state.subtitle),
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 16.dp),
                    color = ExtendedTheme.colors.primaryText,
                    style = ExtendedTheme.textStyles.pinTitle
                )
                // The weighted spacer takes all height left over in the bounded Box, which makes
                // the column full height and pushes the button to its bottom edge.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                // The button text is passed as state.button directly, while the title and subtitle
                // go through stringResource.
                ActionButton(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = state.button,
                    contentColor = ExtendedTheme.colors.actionButtonFilledBackgroundBlack,
                    backgroundColor = ExtendedTheme.colors.titleOnColoredBackground,
                    onClick = onBackup,
                )
            }
        }
    }
}
