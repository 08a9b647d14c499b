/*
 * A no-argument callback that launches the system request for the camera permission in its
 * PermissionState.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal class RequestCameraPermission(
    private val cameraPermissionState: PermissionState,
) : () -> Unit {
    /**
     * The cast reaches launchPermissionRequest; any PermissionState that is not a
     * MutablePermissionState makes it throw ClassCastException.
     */
    override fun invoke() {
        (cameraPermissionState as MutablePermissionState).launchPermissionRequest()
    }
}
