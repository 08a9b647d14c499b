/*
 * A no-argument callback that starts the system request for the permission held in its
 * PermissionState.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal class LaunchPermissionRequestOnRationale(
    private val permissionState: PermissionState,
) : () -> Unit {
    /**
     * Casts to MutablePermissionState to launch the request; any other PermissionState
     * implementation makes the cast throw.
     */
    override fun invoke() {
        (permissionState as MutablePermissionState).launchPermissionRequest()
    }
}
