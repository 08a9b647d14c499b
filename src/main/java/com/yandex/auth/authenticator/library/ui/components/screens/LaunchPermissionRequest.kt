/*
 * A no-argument callback that asks the user for the permission held in its PermissionState.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal class LaunchPermissionRequest(
    private val permissionState: PermissionState,
) : () -> Unit {
    /**
     * The cast reaches launchPermissionRequest; a PermissionState that is not a
     * MutablePermissionState makes it throw ClassCastException.
     */
    override fun invoke() {
        (permissionState as MutablePermissionState).launchPermissionRequest()
    }
}
