package com.yandex.auth.authenticator.library.ui.components.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.yandex.auth.authenticator.settings.PushNotificationsRequestSettings

/**
 * The answer to the rationale dialog: on allow the permission is asked for (or settings opened
 * once it has been asked); either way it is noted, in settings too, that the user was asked.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class PersuadeRationaleAction(
    private val permissionState: PermissionState,
    private val context: Context,
    private val settings: PushNotificationsRequestSettings,
    private val requested: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(allow: Boolean) {
        if (allow) {
            permissionState.launchRequestOrSettings(context, requested.value)
        }
        settings.pushNotificationsRequested = true
        requested.value = true
    }
}

/** Asks for the permission without a rationale, or opens settings once it has been asked. */
@OptIn(ExperimentalPermissionsApi::class)
internal class GrantPermissionSideEffect(
    private val permissionState: PermissionState,
    private val context: Context,
    private val requested: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        permissionState.launchRequestOrSettings(context, requested.value)
    }
}
