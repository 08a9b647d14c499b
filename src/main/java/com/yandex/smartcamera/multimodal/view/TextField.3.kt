package com.yandex.smartcamera.multimodal.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.media3.ui.HtmlUtilsApp
import com.yandex.chatlist.rememberLauncherForActivityResult
import com.yandex.iot.qr.core.AlertDialog
import com.yandex.iot.qr.presentation.ScanQrContract
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.permissions.PermissionState
import com.yandex.smartcamera.multimodal.arch.VoiceFeature

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    onMenuClick: () -> Unit
) {
    // Differs from TopBarVariant only in the icon.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        IconButton(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 22.dp),
            onClick = onMenuClick
        ) {
            Icon(
                AppIcons.Notion,
                contentDescription = "ะะบ",
                tint = MaterialTheme.colors.accent
            )
        }
    }
}

@Composable
fun TopBarVariant(
    modifier: Modifier = Modifier,
    onMenuClick: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        IconButton(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 22.dp),
            onClick = onMenuClick
        ) {
            Icon(
                AppIcons.Monconsole,
                contentDescription = "ะะบ",
                tint = MaterialTheme.colors.accent
            )
        }
    }
}

@Composable
fun VoiceButton(
    state: VoiceFeature.State,
    modifier: Modifier,
    onClick: () -> Unit,
    onPermissionResult: (Boolean) -> Unit,
    onRationaleDismiss: () -> Unit,
    onRationaleConfirm: () -> Unit,
    onRationaleDismissRequest: () -> Unit
) {
    VoiceButtonWithPermissions(
        state = state,
        modifier = modifier,
        onClick = onClick,
        onPermissionResult = onPermissionResult,
        onRationaleDismiss = onRationaleDismiss,
        onRationaleConfirm = onRationaleConfirm,
        onRationaleDismissRequest = onRationaleDismissRequest
    )
}

/**
 * State-free overload with a fixed 40dp button and a caller-supplied tint.
 */
@Composable
fun VoiceButton(
    onClick: () -> Unit,
    tint: Color
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.padding(top = 8.dp, end = 14.dp, bottom = 8.dp).size(40.dp)
    ) {
        Icon(
            imageVector = AppIcons.Microphone,
            contentDescription = null,
            tint = tint
        )
    }
}

@Composable
fun VoiceButtonView(
    state: VoiceFeature.State,
    modifier: Modifier,
    onClick: () -> Unit
) {
    IconButton(
        modifier = modifier,
        onClick = onClick
    ) {
        // No else branch, so adding a VoiceFeature.State value requires adding a branch here.
        // PermissionRationale uses the same icon as Idle.
        val iconRes = when (state) {
            VoiceFeature.State.Idle -> AppIcons.Microphone
            VoiceFeature.State.PermissionRationale -> AppIcons.Microphone
            VoiceFeature.State.Listening -> AppIcons.VoiceMessage
            VoiceFeature.State.Processing -> AppIcons.VoiceFast
            VoiceFeature.State.Rejected -> AppIcons.VoiceOn
        }
        Icon(
            imageVector = iconRes,
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}

/**
 * Voice button with permission handling.
 * Manages the permission state and shows the rationale dialog when needed.
 */
@Composable
fun VoiceButtonWithPermissions(
    state: VoiceFeature.State,
    modifier: Modifier,
    onClick: () -> Unit = {},
    onPermissionResult: (Boolean) -> Unit = {},
    onRationaleDismiss: () -> Unit = {},
    onRationaleConfirm: () -> Unit = {},
    onRationaleDismissRequest: () -> Unit = {}
) {
    // Rebuilt only when the caller passes a different onPermissionResult instance; both the
    // lifecycle effect and the launcher callback report through this wrapper.
    val currentOnPermissionResult = remember(onPermissionResult) {
        { granted: Boolean -> onPermissionResult(granted) }
    }

    val context = LocalContext.current
    // Remembered without a key, so the same PermissionState is kept for as long as this composable
    // stays in composition, even if the context changes.
    val permissionState = remember { PermissionState(context) }
    HtmlUtilsApp.PermissionLifecycleCheckerEffect(permissionState, null, currentOnPermissionResult)
    val launcher = rememberLauncherForActivityResult(ScanQrContract(8)) { granted ->
        currentOnPermissionResult(granted)
    }

    // Hands the launcher to the permission state while both are alive
    DisposableEffect(permissionState, launcher) {
        // Set on every run of the effect, so a new launcher or state object is picked up after
        // either key changes.
        permissionState.launcher = launcher
        onDispose {
            // Cleared on dispose so permissionState keeps no launcher after this composable leaves
            // composition.
            permissionState.launcher = null
        }
    }

    VoiceButtonView(
        state = state,
        modifier = modifier,
        onClick = onClick
    )

    // Visibility depends only on state: pressing a button or dismissing does not hide the dialog
    // unless a callback moves state away from PermissionRationale.
    if (state is VoiceFeature.State.PermissionRationale) {
        VoicePermissionRationale(
            onConfirm = onRationaleConfirm,
            onDismiss = onRationaleDismiss,
            onDismissRequest = onRationaleDismissRequest
        )
    }

    // Restarts on every state change; a request is made only when the state becomes Idle,
    // including each return to Idle.
    LaunchedEffect(state) {
        if (state == VoiceFeature.State.Idle) {
            permissionState.requestIfNeeded()
        }
    }
}

@Composable
fun VoicePermissionRationale(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val surfaceColor = LocalColors.current.backgroundSecondary
    // Back press and outside taps go to onDismissRequest, separate from the dismiss button's
    // onDismiss. Inherit uses the parent window's secure flag.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        securePolicy = SecureFlagPolicy.Inherit,
        usePlatformDefaultWidth = true
    )
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(onClick = onConfirm) {
                Text("ะ”ะฐะปะตะต")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("ะะฐะทะฐะด")
            }
        },
        title = {
            Text("ะ”ะพัั‚ัƒะฟ ะบ ะผะธะบั€ะพั„ะพะฝัƒ", style = MaterialTheme.typography.h6)
        },
        text = {
            Text(
                "ะ”ะปั ะณะพะปะพัะพะฒะพะณะพ ะฒะฒะพะดะฐ ะฝะตะพะฑั…ะพะดะธะผ ั€ะฐะทั€ะตัˆะตะฝะธะต ะฝะฐ ะทะฐะฟะธััŒ ะฐัƒะดะธะพ. " +
                    "ะญั‚ะพ ะฟะพะทะฒะพะปะธั‚ ะฐัััะธัั‚ะตะฝั‚ัƒ ัะปัƒัˆะฐั‚ัŒ ะฒะฐัˆะธ ะณะพะปะพัะพะฒั‹ะต ะบะพะผะฐะฝะดั‹ ะธ ะฒะพะฟั€ะพัั‹."
            )
        },
        backgroundColor = surfaceColor,
        properties = dialogProperties
    )
}
