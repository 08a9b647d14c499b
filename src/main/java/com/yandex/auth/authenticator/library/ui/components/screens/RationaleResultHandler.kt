/*
 * Handles the user's answer to the camera permission rationale: it launches the permission request
 * only if the user confirmed. In either case it marks the rationale as shown in the shared Compose
 * state.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal class RationaleResultHandler(
    private val cameraPermissionState: PermissionState,
    private val rationaleShownDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {

    /**
     * Reads and writes go through the MutableState, so Composables that read the flag recompose
     * when it changes.
     */
    private var rationaleShown
        get() = rationaleShownDelegate.value
        set(value) {
            rationaleShownDelegate.value = value
        }

    override fun invoke(isConfirmed: Boolean) {
        if (isConfirmed) {
            (cameraPermissionState as MutablePermissionState).launchPermissionRequest()
        }
        // Set whether or not the user confirmed, so a dismissal also counts as shown.
        rationaleShown = true
    }
}
