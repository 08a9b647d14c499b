/*
 * Shows a prompt that offers a key migration, with a button to start it, a button to skip it, and
 * a confirmation dialog about skipping. The public MigrationPromptScreen gets its view model from
 * the composition's DI component and observes the model's skipMigrationConfirmation flow. It sends
 * both button taps to the model's handlers. The private overload only draws the layout. While the
 * flow holds true, CancelConfirmation is shown, and the user's answer goes to
 * onSkipMigrationConfirmed together with the current authenticator.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalAuthenticator
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationPromptScreenViewModel

/**
 * Holds no state of its own: both buttons only call the supplied callbacks, so the caller decides
 * what starting and skipping do.
 */
@Composable
private fun MigrationPromptScreen(
    modifier: Modifier = Modifier,
    onStartMigration: () -> Unit,
    onSkipMigration: () -> Unit,
) {
    StatusBar {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = ExtendedTheme.colors.genericBackground,
                    shape = RectangleShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image is declared before the Column, so it is drawn underneath the text and
            // buttons. FillBounds stretches it to the full width along the bottom edge, which may
            // distort its aspect ratio.
            Image(
                painter = painterResource(R.drawable.yandex_key_migration_bg),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
            )

            // safeDrawingPadding keeps the text and buttons clear of system bars and cutouts,
            // while the background and image behind them still reach the screen edges.
            Column(
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.yandex_key_migration_screen_prompt_title),
                    color = ExtendedTheme.colors.primaryText,
                    style = ExtendedTheme.textStyles.migrationPromptTitle,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 40.dp),
                )

                Text(
                    text = stringResource(id = R.string.yandex_key_migration_screen_prompt_message),
                    color = ExtendedTheme.colors.primaryText,
                    style = ExtendedTheme.textStyles.pinTitle,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 16.dp),
                )

                // The weighted spacer takes all leftover height in the Column. This keeps the
                // texts at the top and pushes both buttons to the bottom. Weight only applies
                // because the spacer is a direct child of the Column.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F),
                )

                ActionButton(
                    text = R.string.yandex_key_begin_migration_button_title,
                    backgroundColor = ExtendedTheme.colors.actionButtonFilledBackgroundBlack,
                    contentColor = ExtendedTheme.colors.titleOnColoredBackground,
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    onClick = onStartMigration,
                )

                // The transparent background leaves only the text visible, so skip looks like a
                // secondary action below the filled start button.
                ActionButton(
                    text = R.string.yandex_key_skip_migration_button_title,
                    backgroundColor = Color.Transparent,
                    contentColor = ExtendedTheme.colors.primaryText,
                    modifier = Modifier
                        .padding(8.dp),
                    onClick = onSkipMigration,
                )
            }
        }
    }
}

/**
 * completion receives the user's choice as a Boolean and is handed straight to ConfirmationDialog.
 */
@Composable
private fun CancelConfirmation(
    completion: (Boolean) -> Unit,
) {
    ConfirmationDialog(
        title = R.string.yandex_key_skip_migration_confirmation_title,
        text = R.string.yandex_key_skip_migration_confirmation_text,
        confirmButtonTitle = R.string.yandex_key_skip_migration_confirm_button_title,
        dismissButtonTitle = R.string.yandex_key_skip_migration_cancel_button_title,
        completion = completion,
    )
}

@Composable
fun MigrationPromptScreen(
    modifier: Modifier = Modifier,
    // By default the view model is created by the DI component of the composition
    model: MigrationPromptScreenViewModel = LocalViewModelsComponent.current.let { viewModelsComponent ->
        viewModel<MigrationPromptScreenViewModel>(
            factory = viewModelFactory {
                // The initializer runs only when no MigrationPromptScreenViewModel is already
                // stored for the current owner. The DI-provided instance is therefore fetched once
                // and reused across recompositions and configuration changes.
                initializer { viewModelsComponent.migrationPromptScreenViewModel }
            },
        )
    },
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // dialog flag tracks the flow while the screen is visible.
    val cancelConfirmationIsActive by model.skipMigrationConfirmation.collectAsStateWithLifecycle()
    if (cancelConfirmationIsActive) {
        // The authenticator is read here in composable scope because the completion lambda runs
        // later, outside composition, where composition locals cannot be read.
        val authenticator = LocalAuthenticator.current
        CancelConfirmation(
            completion = { confirm -> model.onSkipMigrationConfirmed(authenticator, confirm) },
        )
    }

    // The method references are bound to this model instance, so taps always reach the same view
    // model whose flag drives the dialog above.
    MigrationPromptScreen(
        modifier = modifier,
        onStartMigration = model::onStartMigration,
        onSkipMigration = model::onSkipMigration,
    )
}
