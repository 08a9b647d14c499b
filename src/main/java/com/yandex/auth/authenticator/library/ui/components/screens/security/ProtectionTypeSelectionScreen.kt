/*
 * Renders the screen where the user picks how the app is protected, choosing what to show from the
 * biometry status the view model publishes. ProtectionTypeSelectionScreen collects the view
 * model's dialog and status flows, starts status monitoring once per view model and activity pair,
 * and routes each click back into the view model together with the hosting activity. For
 * UNAVAILABLE and DISABLED statuses it shows a subscreen whose only action opens settings. For
 * ENABLED it shows ProtectionTypeSubscreen with the two protection choices.
 */
package com.yandex.auth.authenticator.library.ui.components.screens.security

import android.annotation.SuppressLint
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.keyViewModel
import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivity
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.BackToolbarNoNavigation
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.Logo
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ProtectionTypeSelectionScreenViewModel

/**
 * Wraps IdentityVerificationDisabledScreen with a fixed false and an empty lambda, so
 * onButtonClick is the only callback that reaches the caller.
 */
@Composable
private fun BiometryDisabledSubscreen(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    IdentityVerificationDisabledScreen(
        modifier,
        false,
        {},
        onButtonClick
    )
}

/**
 * Same wrapping as BiometryDisabledSubscreen, but over IdentityVerificationUnauthenticatedScreen.
 */
@Composable
private fun BiometryUnavailableSubscreen(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    IdentityVerificationUnauthenticatedScreen(
        modifier,
        false,
        {},
        onButtonClick
    )
}

@Composable
fun ProtectionTypeSelectionScreen(
    modifier: Modifier = Modifier,
    viewModel: ProtectionTypeSelectionScreenViewModel =
        keyViewModel { protectionTypeSelectionScreenViewModel }
) {
    // The screen must be hosted in a FragmentActivity; any other activity type makes this cast
    // throw.
    val activity = LocalActivity.current as FragmentActivity

    // When the activity is the task root, the whole task is sent to the background rather than
    // finished, so back leaves the activity alive; otherwise the activity finishes and the
    // previous one in the task shows.
    KeyBackHandler {
        if (activity.isTaskRoot) {
            activity.moveTaskToBack(true)
        } else {
            activity.finish()
        }
    }

    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val dialog by viewModel.dialog.collectAsStateWithLifecycle()

    val biometryStatus by viewModel.biometryStatus.collectAsStateWithLifecycle()

    // The delegated property is read again at each access, so the non-null assertions rely on the
    // check just above; the dialog result is passed on together with the dialog's own type.
    if (dialog != null) {
        ConfirmationDialog(
            descriptor = dialog!!
        ) { viewModel.onDialogResult(activity, dialog!!.type, it) }
    }

    // Monitoring restarts only if the view model or activity changes, and its coroutine is
    // cancelled when this screen leaves composition.
    LaunchedEffect(viewModel, activity) {
        viewModel.monitorBiometryStatus(activity)
    }

    // When no dispatcher owner is present this is null, and the toolbar click below then does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    StatusBar {
        KeyScaffold(
            modifier = modifier
                .safeDrawingPadding(),
            topBar = {
                if (!activity.isTaskRoot) {
                    BackToolbarNoNavigation(onClick = {
                        backDispatcher?.onBackPressed()
                    })
                }
            },
            backgroundColor = ExtendedTheme.colors.genericBackground
        ) {
            // Any status other than the three listed leaves the scaffold body empty, and the
            // screen then shows only the top bar until the status flow emits one of them.
            when (biometryStatus) {
                Biometry.Status.UNAVAILABLE ->
                    BiometryUnavailableSubscreen(
                        modifier = modifier
                    ) {
                        viewModel.openSettings(activity)
                    }

                Biometry.Status.DISABLED ->
                    BiometryDisabledSubscreen(modifier = modifier) {
                        viewModel.openSettings(activity)
                    }

                Biometry.Status.ENABLED ->
                    ProtectionTypeSubscreen(
                        modifier = modifier,
                        onDeviceProtectionClick = { viewModel.onDeviceProtectionClick(activity) },
                        onMasterPasswordClick = { viewModel.onMasterPasswordClick() }
                    )

                else -> {}
            }
        }
    }
}

/**
 * Lays out the logo, title and subtitle above the two buttons; each button forwards its click
 * unchanged to the caller's lambda.
 */
@Composable
private fun ProtectionTypeSubscreen(
    modifier: Modifier = Modifier,
    onDeviceProtectionClick: () -> Unit,
    onMasterPasswordClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(ExtendedTheme.colors.genericBackground, RectangleShape)
            .safeDrawingPadding()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight of 1f gives this inner column all the height the buttons leave free, so the
        // text block is centred in that space and the buttons sit at the bottom.
        Column(
            modifier = modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Logo(
                modifier = Modifier.padding(bottom = 32.dp).width(106.dp).height(44.dp)
            )
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(R.string.yandex_key_protection_type_selection_title),
                color = ExtendedTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = ExtendedTheme.textStyles.addAccountScreenMainText
            )
            Text(
                text = stringResource(R.string.yandex_key_protection_type_selection_subtitle),
                color = ExtendedTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = ExtendedTheme.textStyles.subtitle
            )
        }
        // The device protection button uses the filled inverted colours, while the master password
        // button below uses the plain background and primary text colours.
        ActionButton(
            text = R.string.yandex_key_protection_type_device_protection_button_title,
            backgroundColor = ExtendedTheme.colors.actionButtonFilledBackgroundInverted,
            contentColor = ExtendedTheme.colors.titleOnColoredBackgroundInverted,
            onClick = onDeviceProtectionClick
        )
        Spacer(modifier = Modifier.size(8.dp))
        ActionButton(
            text = R.string.yandex_key_protection_type_master_password_button_title,
            backgroundColor = ExtendedTheme.colors.genericBackground,
            contentColor = ExtendedTheme.colors.primaryText,
            onClick = onMasterPasswordClick
        )
    }
}

/**
 * The suppression is needed because the preview's scaffold content ignores the padding that the
 * scaffold passes in.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
private fun ProtectionTypeSubscreenPreview() {
    KeyScaffold(modifier = Modifier.safeDrawingPadding()) {
        ProtectionTypeSubscreen(
            onDeviceProtectionClick = {},
            onMasterPasswordClick = {}
        )
    }
}
