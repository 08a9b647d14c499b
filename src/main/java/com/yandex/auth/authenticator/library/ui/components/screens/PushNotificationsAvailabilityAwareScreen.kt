/*
 * Composable wrappers that decide, before showing a screen's content, whether to ask for the
 * POST_NOTIFICATIONS permission. Both overloads show the content directly when asking is skipped
 * or notifications are already enabled. Otherwise they read the permission status through
 * Accompanist and choose between showing the content, a rationale dialog or launching the system
 * request. The first overload persists its "already asked" flag in settings; the second keeps it
 * only in saveable UI state and passes permissionContent a callback that either requests the
 * permission or opens the app settings. launchRequestOrSettings and goToSettings are the shared
 * exits to the system.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.settings.PushNotificationsRequestSettings

@OptIn(ExperimentalPermissionsApi::class)
@Composable
public fun PushNotificationsAvailabilityAwareScreen(
    settings: PushNotificationsRequestSettings,
    askPermission: Boolean,
    content: @Composable () -> Unit
) {
    // Below API 33 there is no runtime permission to ask for, so the content is shown
    // unconditionally.
    if (Build.VERSION.SDK_INT < 33 || !askPermission) {
        content()
        return
    }

    val context = LocalContext.current
    // The manager is rebuilt only when the context changes, but areNotificationsEnabled is re-read
    // on every recomposition.
    val notificationManager = remember(context) { NotificationManagerCompat.from(context) }
    if (notificationManager.areNotificationsEnabled()) {
        content()
        return
    }

    // POST_NOTIFICATIONS is a runtime permission since Android 13
    val permissionState: PermissionState =
        rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)
    // whether the permission has already been asked for, persisted in settings
    var pushNotificationsRequested by remember(settings) {
        // A local state copy of the persisted flag is needed because writing only to settings
        // would not trigger recomposition; keying on settings resets it for a new settings object.
        mutableStateOf(settings.pushNotificationsRequested)
    }

    when (val status = permissionState.status) {
        // permission granted: show content
        is PermissionStatus.Granted -> content()

        is PermissionStatus.Denied -> {
            // Once asked, the content is shown even while the permission stays denied, so the user
            // is never blocked.
            if (pushNotificationsRequested) {
                content()
            } else if (status.shouldShowRationale) {
                // show the rationale dialog
                PersuadePushNotificationsPermissions { allow ->
                    if (allow) {
                        // The flag is always false in this branch, so on API 33+ this launches the
                        // system permission dialog.
                        permissionState.launchRequestOrSettings(context, pushNotificationsRequested)
                    }
                    // Both writes happen whether or not the user allowed, so declining also counts
                    // as asked; the state write recomposes into the content branch.
                    settings.pushNotificationsRequested = true
                    pushNotificationsRequested = true
                }
            } else {
                content()
                // request the permission automatically
                SideEffect {
                    // SideEffect runs after each composition that reaches this branch; the flag is
                    // false here, so it launches the system dialog rather than settings.
                    permissionState.launchRequestOrSettings(context, pushNotificationsRequested)
                }
            }
        }
    }
}

@Composable
public fun PersuadePushNotificationsPermissions(
    modifier: Modifier = Modifier,
    completion: (allow: Boolean) -> Unit,
) {
    ConfirmationDialog(
        modifier = modifier,
        title = R.string.yandex_key_push_notifications_prompt_title,
        text = R.string.yandex_key_push_notifications_prompt_text,
        confirmButtonTitle = R.string.yandex_key_allow_button_title,
        dismissButtonTitle = R.string.yandex_key_decline_button_title,
        completion = completion,
    )
}

/**
 * permissionContent receives an action to wire to its own control; content is shown only when
 * notifications are enabled or granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
public fun PushNotificationsAvailabilityAwareScreen(
    skipPermission: Boolean,
    permissionContent: @Composable (() -> Unit) -> Unit,
    content: @Composable () -> Unit,
) {
    if (skipPermission) {
        // no need to check notifications permission
        content()
        return
    }

    val context = LocalContext.current
    val notificationManager = remember(context) { NotificationManagerCompat.from(context) }
    if (notificationManager.areNotificationsEnabled()) {
        content()
        return
    }

    // Before API 33 notifications can only be turned on in settings, so the action opens them.
    if (Build.VERSION.SDK_INT < 33) {
        // notifications can't be requested at runtime here, so offer the app settings
        permissionContent { context.goToSettings() }
        return
    }

    // POST_NOTIFICATIONS is a runtime permission since Android 13
    val permissionState: PermissionState =
        rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)

    // whether the rationale dialog has already been shown
    var pushNotificationsRequested by rememberSaveable { mutableStateOf(false) }

    when (val status = permissionState.status) {
        // permission granted: show content
        is PermissionStatus.Granted -> content()

        is PermissionStatus.Denied -> {
            // rememberSaveable keeps this flag across configuration changes, but nothing is
            // persisted, so a new instance of the screen starts at false again.
            if (pushNotificationsRequested) {
                // rationale already shown: the button leads to system settings
                permissionContent { permissionState.launchRequestOrSettings(context, pushNotificationsRequested) }
            } else if (status.shouldShowRationale) {
                // rationale not shown yet: re-ask permission
                permissionContent { permissionState.launchRequestOrSettings(context, pushNotificationsRequested) }
                // show rationale now (if user pushes any button dialog will be dismissed)
                PersuadePushNotificationsPermissions { allow ->
                    if (allow) {
                        // The flag is false here, so this re-launches the system permission
                        // request.
                        permissionState.launchRequestOrSettings(
                            context,
                            pushNotificationsRequested
                        )
                    }
                    // After this, the first Denied branch applies and the action opens app
                    // settings because the flag is true.
                    pushNotificationsRequested = true
                }
            } else {
                // the button leads to system settings
                permissionContent { permissionState.launchRequestOrSettings(context, true) }
                // request the permission automatically
                SideEffect {
                    // With the flag false this launches the system request, while the button above
                    // always passes true and goes to settings.
                    permissionState.launchRequestOrSettings(context, pushNotificationsRequested)
                }
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
internal fun PermissionState.launchRequestOrSettings(context: Context, goToSettings: Boolean) {
    // Below API 33 settings are always chosen, whatever goToSettings says.
    if (Build.VERSION.SDK_INT < 33 || goToSettings) {
        // open the application details settings
        context.goToSettings()
    } else {
        launchPermissionRequest()
    }
}

private fun Context.goToSettings() {
    // runCatching swallows any failure to start the settings activity, so the call then does
    // nothing.
    runCatching {
        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI selects this app's own details page.
        i.data = Uri.fromParts("package", packageName, null)
        i.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets a non-Activity context start the activity; NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings page out of the back stack and recents.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(i)
    }
}
