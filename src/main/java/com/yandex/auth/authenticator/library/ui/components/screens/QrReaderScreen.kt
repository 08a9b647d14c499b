/*
 * Shows a QR scanning screen that first settles the camera permission and then shows a live camera
 * preview with a scanning frame and a message. QrReaderScreen reads the permission status on each
 * composition. When permission is granted, Camera follows the view model's UiState flow and starts
 * the camera once, using the surface of a single remembered PreviewView. When permission is
 * denied, the screen shows one of three things: a rationale dialog, an automatic system request,
 * or a blocked-camera layout that links to app settings. The saveable rationaleShown flag picks
 * the last of these. The camera overlay and the blocked layout share ScreenLayout and ViewFinder.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.qr.ManualEntryButton
import com.yandex.auth.authenticator.library.qr.QrHandler
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalMetricaReporter
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.Logo
import com.yandex.auth.authenticator.library.ui.components.controls.MessagePanel
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrReaderScreenViewModel

/**
 * Full-screen placeholder drawn behind the permission prompts, with a logo, title, message and an
 * allow button that calls onButtonClick. Both prompt branches in QrReaderScreen pass the
 * permission request here, so tapping the button asks the system again.
 */
@Composable
private fun BackgroundSurface(modifier: Modifier, onButtonClick: () -> Unit) {
    Column(
        modifier = modifier
            .background(ExtendedTheme.colors.genericBackground)
            .safeDrawingPadding()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight(1f) lets this block take all the height the ActionButton leaves free, which
        // keeps the button pinned at the bottom and the text centred above it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Logo(modifier = Modifier
                .padding(bottom = 32.dp)
                .width(106.dp)
                .height(44.dp))

            Text(
                text = stringResource(id = R.string.yandex_key_camera_access_dialog_title),
                modifier = Modifier.padding(bottom = 8.dp),
                color = ExtendedTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = ExtendedTheme.textStyles.addAccountScreenMainText
            )

            Text(
                text = stringResource(id = R.string.yandex_key_camera_access_dialog_message),
                color = ExtendedTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = ExtendedTheme.textStyles.subtitle
            )
        }

        ActionButton(
            text = R.string.yandex_key_allow_button_title,
            backgroundColor = ExtendedTheme.colors.actionButtonFilledBackgroundInverted,
            contentColor = ExtendedTheme.colors.titleOnColoredBackgroundInverted,
            onClick = onButtonClick
        )
    }
}

/**
 * Renders the camera area from the view model's UiState. The loading states show a spinner, a
 * running camera shows the preview with its overlay, and Processed and Error draw no content. The
 * PreviewView is created once with remember, so the view given to AndroidView is the same one
 * whose surfaceProvider is passed to start.
 */
@Composable
private fun Camera(viewModel: QrReaderScreenViewModel, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes are not drawn while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    val previewView = remember { PreviewView(context) }

    // The state is rebound to a local val so the CameraRunning branch can smart-cast it and read
    // manualEntryDetails; a delegated property cannot be smart-cast.
    when (val state = state) {
        is QrReaderScreenViewModel.UiState.Uninitialized,
        QrReaderScreenViewModel.UiState.CameraInitializing,
        QrReaderScreenViewModel.UiState.Processing -> {
            Loading(modifier = modifier)
        }

        is QrReaderScreenViewModel.UiState.CameraRunning -> {
            CameraRunning(
                previewView = previewView,
                onClose = viewModel::onClose,
                manualEntryDetails = state.manualEntryDetails,
                onManualClick = viewModel::onManualEntry,
                modifier = modifier
            )
        }

        is QrReaderScreenViewModel.UiState.Processed -> {
            // Do nothing
        }

        is QrReaderScreenViewModel.UiState.Error -> {
            Error()
        }

    }

    // The Unit key runs this once each time Camera enters composition, not on every state change.
    // The camera is therefore bound to the current lifecycle owner once and keeps the same preview
    // surface.
    LaunchedEffect(Unit) {
        viewModel.start(lifecycleOwner, previewView.surfaceProvider)
    }
}

/**
 * Shown after the user has declined the rationale. It uses an opaque background, the empty frame,
 * and a message whose button goes to the system settings.
 */
@Composable
private fun CameraNotAvailable(onClose: () -> Unit, onSettings: () -> Unit, modifier: Modifier = Modifier) {
    ScreenLayout(
        onClose = onClose,
        transparentBackground = false,
        mainContent = {
            ViewFinder(it)
        },
        message = {
            MessagePanel(
                message = stringResource(id = R.string.yandex_key_camera_access_restricted),
                buttonTitle = stringResource(id = R.string.yandex_key_allow_camera_access),
                onClick = onSettings
            )
        },
        modifier = modifier
    )
}

/**
 * Drawn on top of the live preview, which is why the background is transparent. The message has
 * three cases: no details gives the default "point camera" text, details without a button give
 * only the title, and details with a button give a title plus a button that reports buttonType to
 * onManualClick.
 */
@Composable
private fun CameraOverlay(
    onClose: () -> Unit,
    manualEntryDetails: QrReaderScreenViewModel.ManualEntryDetails?,
    onManualClick: (ManualEntryButton) -> Unit,
    modifier: Modifier = Modifier
) {
    ScreenLayout(
        onClose = onClose,
        transparentBackground = true,
        mainContent = {
            ViewFinder(it)
        },
        message = {
            if (manualEntryDetails != null) {
                // Checking button for null lets the smart cast pass it to stringResource as a
                // non-null resource id.
                if (manualEntryDetails.button != null) {
                    MessagePanel(
                        message = stringResource(id = manualEntryDetails.title),
                        buttonTitle = stringResource(id = manualEntryDetails.button),
                        onClick = { onManualClick(manualEntryDetails.buttonType) }
                    )
                } else {
                    MessagePanel(message = stringResource(id = manualEntryDetails.title))
                }
            } else {
                MessagePanel(message = stringResource(id = R.string.yandex_key_point_camera_to_qr))
            }
        },
        modifier = modifier
    )
}

/**
 * Stacks the preview and the overlay in one Box; the later child, the overlay, is drawn above the
 * camera view.
 */
@Composable
private fun CameraRunning(
    previewView: PreviewView,
    onClose: () -> Unit,
    manualEntryDetails: QrReaderScreenViewModel.ManualEntryDetails?,
    onManualClick: (ManualEntryButton) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The factory returns the remembered PreviewView instead of building a new view, so the
        // surface already given to the view model is the one on screen. The update lambda is empty
        // because nothing here changes the view after creation.
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize(),
            update = {}
        )
        CameraOverlay(
            onClose = onClose,
            manualEntryDetails = manualEntryDetails,
            onManualClick = onManualClick,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun Error() {
}

/**
 * Fills the given area with the generic background and centres a 44dp progress indicator. It is
 * used for Uninitialized, CameraInitializing and Processing.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(ExtendedTheme.colors.genericBackground)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        KeyProgressIndicator(modifier = Modifier.size(44.dp))
    }
}

/**
 * Rationale dialog. completion gets the dialog's Boolean result, which QrReaderScreen turns into
 * either a new permission request or the blocked-camera screen.
 */
@Composable
private fun PersuadeCameraPermissions(modifier: Modifier = Modifier, completion: (Boolean) -> Unit) {
    ConfirmationDialog(
        modifier = modifier,
        title = R.string.yandex_key_camera_access_dialog_title,
        text = R.string.yandex_key_camera_access_dialog_message,
        confirmButtonTitle = R.string.yandex_key_allow_button_title,
        dismissButtonTitle = R.string.yandex_key_decline_button_title,
        completion = completion
    )
}

/**
 * Entry point of the screen. The default view model comes from viewModel() with a factory that
 * calls the injected component's create with strategy. viewModel() uses the factory only when the
 * store owner has no instance yet, so a later strategy value does not replace an existing view
 * model.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun QrReaderScreen(
    modifier: Modifier = Modifier,
    strategy: QrHandler,
    viewModel: QrReaderScreenViewModel = run {
        val viewModelsComponent = LocalViewModelsComponent.current
        viewModel<QrReaderScreenViewModel>(
            factory = viewModelFactory {
                initializer { viewModelsComponent.qrReaderScreenViewModel.create(strategy) }
            }
        )
    }
) {
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    // rememberSaveable keeps the flag across configuration changes. Once it is set, every Denied
    // status shows CameraNotAvailable and no automatic request is made.
    var rationaleShown by rememberSaveable { mutableStateOf(false) }

    // Back presses go to the view model, in every permission state.
    KeyBackHandler(onBack = viewModel::onBack)

    // Transparent status bar with light icons, so the content below draws under it.
    StatusBar(color = Color.Transparent, darkIcons = false) {
        val status = cameraPermissionState.status
        when (status) {
            is PermissionStatus.Granted -> {
                Camera(viewModel = viewModel, modifier = modifier)
            }
            is PermissionStatus.Denied -> {
                // The user refused in the rationale dialog. The only way forward is the app's
                // settings page, and this app cannot reopen the system prompt from here.
                if (rationaleShown) {
                    val context = LocalContext.current
                    val metricaReporter = LocalMetricaReporter.current
                    CameraNotAvailable(
                        onClose = { viewModel.onBack() },
                        onSettings = {
                            context.startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    // A "package" URI with this app's package name points
                                    // ACTION_APPLICATION_DETAILS_SETTINGS at this app's own
                                    // details page.
                                    data = Uri.fromParts("package", context.packageName, null)
                                }
                            )
                        },
                        modifier = modifier
                    )
                } else {
                    // Android sets shouldShowRationale after the user has denied the request once.
                    // In that case the dialog appears over the placeholder: allowing asks the
                    // system again, and declining sets rationaleShown.
                    if (status.shouldShowRationale) {
                        BackgroundSurface(
                            modifier = modifier,
                            onButtonClick = cameraPermissionState::launchPermissionRequest
                        )
                        PersuadeCameraPermissions(
                            completion = { isAllowed ->
                                if (isAllowed) {
                                    cameraPermissionState.launchPermissionRequest()
                                } else {
                                    rationaleShown = true
                                }
                            }
                        )
                    } else {
                        BackgroundSurface(
                            modifier = modifier,
                            onButtonClick = cameraPermissionState::launchPermissionRequest
                        )
                        // SideEffect runs after every successful composition of this branch, so
                        // the system request is launched as soon as the denied status without
                        // rationale is first drawn. It is launched again if this branch recomposes
                        // while it is still showing.
                        SideEffect { cameraPermissionState.launchPermissionRequest() }
                    }
                }
            }
        }
    }
}

/**
 * Shared layout for the camera overlay and the blocked screen. A weighted Box fills the space
 * above and passes mainContent a modifier that centres it and makes it square. Below it, the
 * message and a 56dp black circular close button are stacked 16dp apart at the bottom.
 */
@Composable
private fun ScreenLayout(
    onClose: () -> Unit,
    transparentBackground: Boolean,
    mainContent: @Composable BoxScope.(Modifier) -> Unit,
    message: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // A transparent background lets the camera preview show through; otherwise the blocked-camera
    // colour covers the area.
    val background = if (transparentBackground) Color.Transparent else ExtendedTheme.colors.cameraBlockedBackground
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(background)
            .safeDrawingPadding()
            .padding(horizontal = 50.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.weight(1f)) {
            mainContent(Modifier.align(Alignment.Center).aspectRatio(1f))
        }

        // IntrinsicSize.Max sizes this column to its widest child, so the message panel and the
        // close button share one width instead of stretching across the padded screen.
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            message()
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .background(Color.Black, CircleShape)
                    .size(56.dp),
                content = {
                    Icon(painterResource(id = R.drawable.yandex_key_camera_block_close_button), contentDescription = null)
                }
            )
        }
    }
}

// Draws the four corners of the scanning frame.
@Composable
internal fun ViewFinder(modifier: Modifier = Modifier) {
    // The same corner drawable is placed four times and rotated by 0, 90, 180 and 270 degrees.
    // AbsoluteAlignment keeps each corner in place even in right-to-left layouts, where the usual
    // alignment would mirror them.
    Box(modifier = modifier) {
        Icon(
            painter = painterResource(id = R.drawable.yandex_key_camera_preview_corner),
            contentDescription = null,
            modifier = Modifier
                .rotate(0f)
                .align(AbsoluteAlignment.TopLeft),
            tint = Color.White
        )
        Icon(
            painter = painterResource(id = R.drawable.yandex_key_camera_preview_corner),
            contentDescription = null,
            modifier = Modifier
                .rotate(90f)
                .align(AbsoluteAlignment.TopRight),
            tint = Color.White
        )
        Icon(
            painter = painterResource(id = R.drawable.yandex_key_camera_preview_corner),
            contentDescription = null,
            modifier = Modifier
                .rotate(180f)
                .align(AbsoluteAlignment.BottomRight),
            tint = Color.White
        )
        Icon(
            painter = painterResource(id = R.drawable.yandex_key_camera_preview_corner),
            contentDescription = null,
            modifier = Modifier
                .rotate(270f)
                .align(AbsoluteAlignment.BottomLeft),
            tint = Color.White
        )
    }
}
