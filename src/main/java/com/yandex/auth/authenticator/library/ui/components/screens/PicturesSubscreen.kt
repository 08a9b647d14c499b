/*
 * Shows the picture or number challenge screen, driven by the view model's UI state, but only when
 * push notifications can reach the app. Otherwise it shows a "notifications disabled" screen. The
 * content is shown in three cases: pictures are already on screen, notifications are enabled, or
 * the POST_NOTIFICATIONS permission is granted. In each of these cases
 * `resubscribeToPushNotifications` is launched once and the state is routed to one of three
 * layouts. In the disabled case, the button either opens the app's system notification settings or
 * launches the runtime permission request. A saveable `rationaleShown` flag decides which of the
 * two the button does.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.Banner
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBanner
import com.yandex.auth.authenticator.library.ui.components.controls.PicturesGrid
import com.yandex.auth.authenticator.library.ui.components.controls.StatusPictureSubscreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel.UiState
import com.yandex.auth.authenticator.ui.items.PictureUiItemPosition

/**
 * The checks run in a fixed order, and each early return skips the ones after it: pictures on
 * screen, then notifications enabled, then SDK level, then permission status. The same content
 * block is repeated in every branch that shows content, so a change to how states are rendered
 * must be made in all three copies.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PicturesSubscreen(
    viewModel: PicturesSubscreenViewModel,
    modifier: Modifier = Modifier,
) {
    // Collected with lifecycle awareness, so new values arrive only while the lifecycle is at
    // least STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Wrapping the type check in `derivedStateOf` means only a flip of the Boolean invalidates
    // readers of this value, not every new state emission. For example, a Pictures state replaced
    // by another Pictures state keeps it true.
    val hasPicturesToShow = remember { derivedStateOf { state.value is UiState.PicturesFlow.Pictures } }
    // We do not check for push notifications availability if pictures are shown
    if (hasPicturesToShow.value) {
        // Keyed on the view model, this effect runs once when this branch enters composition and
        // again only if the view model instance changes. Each branch is a separate call site, so
        // moving from one branch to another starts a fresh launch.
        LaunchedEffect(key1 = viewModel) {
            viewModel.resubscribeToPushNotifications()
        }

        // Collected only inside the content branches, so the "not me" dialog flag is observed only
        // while content is shown.
        val notMeDialogShown = viewModel.notMeConfirmationDialogShown.collectAsStateWithLifecycle()
        when (val uiState = state.value) {
            is UiState.Initial -> {
                Initial(modifier = modifier)
            }
            is UiState.Empty -> {
                Empty(
                    modifier = modifier,
                    label = uiState.title,
                    button = uiState.button,
                    onButtonClick = {
                        uiState.button?.let {
                            // With no button type in the state, the click is a no-op.
                            viewModel.onButtonTapped(it)
                        }
                    }
                )
            }
            is UiState.PicturesFlow -> {
                PictureFlow(
                    state = uiState,
                    modifier = modifier,
                    onLocationClick = viewModel::onLocation,
                    onNotMeClick = viewModel::onNotMeClick,
                    dialogShown = notMeDialogShown.value,
                    onDialogConfirmed = viewModel::onNotMeConfirmation,
                    onPictureClick = viewModel::onPicture,
                    onNumberChanged = viewModel::onNumber,
                )
            }
        }

        // Returning here skips every permission check below, so once pictures are present the
        // screen never switches to the notifications-disabled view.
        return
    }

    val context = LocalContext.current
    // Keyed on the context, so a new context yields a new manager. `areNotificationsEnabled` below
    // is a plain call, not observed state, so a change made in system settings is seen only on the
    // next recomposition.
    val notificationManager = remember(context) { NotificationManagerCompat.from(context) }
    // If notifications are enabled - don't check permissions at all
    if (notificationManager.areNotificationsEnabled()) {
        LaunchedEffect(key1 = viewModel) {
            viewModel.resubscribeToPushNotifications()
        }

        val notMeDialogShown = viewModel.notMeConfirmationDialogShown.collectAsStateWithLifecycle()
        when (val uiState = state.value) {
            is UiState.Initial -> {
                Initial(modifier = modifier)
            }
            is UiState.Empty -> {
                Empty(
                    modifier = modifier,
                    label = uiState.title,
                    button = uiState.button,
                    onButtonClick = {
                        uiState.button?.let {
                            viewModel.onButtonTapped(it)
                        }
                    }
                )
            }
            is UiState.PicturesFlow -> {
                PictureFlow(
                    state = uiState,
                    modifier = modifier,
                    onLocationClick = viewModel::onLocation,
                    onNotMeClick = viewModel::onNotMeClick,
                    dialogShown = notMeDialogShown.value,
                    onDialogConfirmed = viewModel::onNotMeConfirmation,
                    onPictureClick = viewModel::onPicture,
                    onNumberChanged = viewModel::onNumber,
                )
            }
        }

        return
    }

    // If notifications are disabled, check whether the system can just request permission
    // or the permission have been earlier denied permanently
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Below API 33 there is no runtime POST_NOTIFICATIONS permission to request, so the only
        // route is the app's notification settings page. FLAG_ACTIVITY_NEW_TASK lets
        // `startActivity` work from a context that may not be an Activity.
        PushNotificationsDisabled(
            modifier = modifier,
            onButtonClick = {
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        )

        // Nothing from the view model's state is rendered on this path.
        return
    }

    // Tracks POST_NOTIFICATIONS for this composition; its status drives the `when` below.
    val pushNotificationsPermission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    // Saved across configuration changes and process recreation. It starts false and becomes true
    // after the rationale dialog is confirmed, or after the plain request prompt has been composed
    // once.
    var rationaleShown by rememberSaveable { mutableStateOf(false) }
    when (val permissionStatus = pushNotificationsPermission.status) {
        is PermissionStatus.Granted -> {
            LaunchedEffect(key1 = viewModel) {
                viewModel.resubscribeToPushNotifications()
            }

            val notMeDialogShown = viewModel.notMeConfirmationDialogShown.collectAsStateWithLifecycle()
            when (val uiState = state.value) {
                is UiState.Initial -> {
                    Initial(modifier = modifier)
                }
                is UiState.Empty -> {
                    Empty(
                        modifier = modifier,
                        label = uiState.title,
                        button = uiState.button,
                        onButtonClick = {
                            uiState.button?.let {
                                viewModel.onButtonTapped(it)
                            }
                        }
                    )
                }
                is UiState.PicturesFlow -> {
                    PictureFlow(
                        state = uiState,
                        modifier = modifier,
                        onLocationClick = viewModel::onLocation,
                        onNotMeClick = viewModel::onNotMeClick,
                        dialogShown = notMeDialogShown.value,
                        onDialogConfirmed = viewModel::onNotMeConfirmation,
                        onPictureClick = viewModel::onPicture,
                        onNumberChanged = viewModel::onNumber,
                    )
                }
            }
        }
        is PermissionStatus.Denied -> {
            // When the flag is set, a Denied status sends the user to system settings instead of
            // asking again.
            if (rationaleShown) {
                PushNotificationsDisabled(
                    modifier = modifier,
                    onButtonClick = {
                        context.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                )
            } else if (permissionStatus.shouldShowRationale) {
                // `shouldShowRationale` is true after an earlier denial. The disabled screen is
                // drawn first and the persuasion prompt is composed on top of it, and both offer
                // the same permission request.
                PushNotificationsDisabled(
                    modifier = modifier,
                    onButtonClick = {
                        pushNotificationsPermission.launchPermissionRequest()
                    }
                )
                // Confirming the prompt launches the request and sets the flag. If the user denies
                // again, the next recomposition lands in the settings branch above.
                PersuadePushNotificationsPermissions {
                    pushNotificationsPermission.launchPermissionRequest()
                    rationaleShown = true
                }
            } else {
                // Reached when there is neither a rationale nor the flag, for example on the first
                // visit. The button launches the system permission request.
                PushNotificationsDisabled(
                    modifier = modifier,
                    onButtonClick = {
                        pushNotificationsPermission.launchPermissionRequest()
                    }
                )
                // SideEffect writes the flag only after this composition has been applied. That
                // write then triggers a recomposition in which Denied takes the `rationaleShown`
                // branch. Trace: first visit, Denied with `shouldShowRationale` false, flag false,
                // so this branch runs; the flag becomes true; the recomposed button opens
                // settings.
                SideEffect {
                    rationaleShown = true
                }
            }
        }
    }
}

/**
 * Centred banner with an optional text label and an optional action button. A null label or a null
 * button simply omits that element, along with its spacing.
 */
@Composable
private fun Empty(
    modifier: Modifier = Modifier,
    @StringRes label: Int?,
    button: UiState.Empty.ButtonType? = null,
    onButtonClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Banner()
        Spacer(Modifier.size(24.dp))

        label?.let { labelResId ->
            Text(
                text = stringResource(labelResId),
                modifier = Modifier.padding(bottom = 24.dp),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.standardText,
                textAlign = TextAlign.Center,
            )
        }

        // Inside `let`, ActionButton returns Unit, which is non-null, so the elvis fallback runs
        // only when `subtitle` is null. A button type with a subtitle gets the two-line
        // title/subtitle button; one without gets the single-text button using `title` as its
        // text.
        button?.let { buttonType ->
            buttonType.subtitle?.let { subtitle ->
                ActionButton(
                    title = buttonType.title,
                    subtitle = subtitle,
                    backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                    titleColor = ExtendedTheme.colors.primaryText,
                    subtitleColor = ExtendedTheme.colors.subtitleText,
                    onClick = onButtonClick,
                )
            } ?: ActionButton(
                text = buttonType.title,
                backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                contentColor = ExtendedTheme.colors.primaryText,
                onClick = onButtonClick,
            )
        }
    }
}

@Composable
private fun Initial(modifier: Modifier = Modifier) {
    // An empty Spacer that takes the caller's modifier, so the initial state occupies the layout
    // slot without drawing anything.
    Spacer(modifier = modifier)
}

/**
 * Draws the login details banner, then either the picture grid or an animated progress/number
 * view, with the "not me" confirmation dialog layered on top when `dialogShown` is true. Every
 * user action is forwarded to the caller's callbacks unchanged.
 */
@Composable
private fun PictureFlow(
    state: UiState.PicturesFlow,
    modifier: Modifier = Modifier,
    onLocationClick: () -> Unit,
    onNotMeClick: () -> Unit,
    dialogShown: Boolean,
    onDialogConfirmed: (Boolean) -> Unit,
    onPictureClick: (PictureUiItemPosition, Bitmap?, String?) -> Unit,
    onNumberChanged: (String) -> Unit,
) {
    // Composed before the Column but shown as a dialog, so it overlays the content instead of
    // taking space in it. Its Boolean result is passed straight to `onDialogConfirmed`.
    if (dialogShown) {
        ConfirmationDialog(
            title = R.string.yandex_key_not_me_confirm_dialog_title,
            text = R.string.yandex_key_not_me_confirm_dialog_text,
            confirmButtonTitle = R.string.yandex_key_confirm_not_me_dialog_ok_button_title,
            dismissButtonTitle = R.string.yandex_key_cancel_button_confirmation_title,
            completion = onDialogConfirmed,
        )
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null location falls back to the unknown-device string. Otherwise the location is
        // formatted into the device-details string.
        KeyBanner(
            leftText = state.location?.let {
                stringResource(id = R.string.yandex_key_pictures_login_details_device, it)
            } ?: stringResource(id = R.string.yandex_key_pictures_login_detail_unknown_device),
            rightText = stringResource(id = R.string.yandex_key_not_me_button_label),
            onLeftSideClick = onLocationClick,
            onRightSideClick = onNotMeClick
        )
        // Paired with the equal-weight Spacer at the bottom, this splits the leftover height
        // evenly, centring the middle content vertically below the banner.
        Spacer(Modifier.weight(1F, true))
        // The Pictures state shows the grid directly, without animation. Every other PicturesFlow
        // subtype goes through the AnimatedContent below.
        if (state is UiState.PicturesFlow.Pictures) {
            PicturesGrid(
                modifier = Modifier.fillMaxWidth(1F),
                pictures = state.item.pictures,
                pictureSent = state.pictureSent,
                onClick = onPictureClick,
            )
        } else {
            // `contentKey` is the class of the mapped value, so a transition runs only when
            // switching between Progress and Number. Changes to fields within the same subtype
            // recompose in place. Incoming content slides in from a full width to the right while
            // outgoing content slides out by a full width to the left, both fading over 300 ms
            // with EaseInOut.
            AnimatedContent(
                targetState = SlideAnimationNumberFlow.from(state),
                transitionSpec = {
                    val animSpec = tween<IntOffset>(
                        durationMillis = 300,
                        easing = EaseInOut
                    )
                    (slideInHorizontally(animationSpec = animSpec, initialOffsetX = { it }) + fadeIn(tween(durationMillis = 300, easing = EaseInOut)))
                        .togetherWith(slideOutHorizontally(animationSpec = animSpec, targetOffsetX = { -it }) + fadeOut(tween(durationMillis = 300, easing = EaseInOut)))
                },
                contentKey = { it::class },
                label = "",
            ) { targetFlow ->
                when (targetFlow) {
                    is SlideAnimationNumberFlow.Progress -> {
                        // Shows the progress status together with the chosen picture's name and
                        // bitmap.
                        StatusPictureSubscreen(
                            status = targetFlow.status,
                            description = targetFlow.pictureName,
                            bitmap = targetFlow.bitmap
                        )
                    }
                    is SlideAnimationNumberFlow.Number -> {
                        // `imePadding` keeps the code input above the on-screen keyboard. Each
                        // edit is forwarded through `onNumberChanged`.
                        NumberChallengeSubscreen(
                            Modifier
                                .imePadding()
                                .fillMaxWidth(1F),
                            targetFlow.code,
                            onCodeChanged = onNumberChanged,
                        )
                    }
                }
            }
        }
        // Bottom half of the vertical centring split described above.
        Spacer(Modifier.weight(1F, true))
    }
}

/**
 * Full-screen centred message with a single button. The caller decides what the button does: on
 * the paths above it either opens the notification settings or launches the permission request.
 */
@Composable
private fun PushNotificationsDisabled(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Banner()
        Text(
            text = stringResource(R.string.yandex_key_push_notifications_disabled_message),
            modifier = Modifier.padding(top = 24.dp),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.standardText,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(24.dp))
        ActionButton(
            text = R.string.yandex_key_enable_push_notifications_button_title,
            backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
            contentColor = ExtendedTheme.colors.primaryText,
            onClick = onButtonClick
        )
    }
}
