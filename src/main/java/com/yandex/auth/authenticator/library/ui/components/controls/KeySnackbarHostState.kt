/*
 * Wraps a Material SnackbarHostState and its optional onClick callback. showSnackbar turns
 * SnackbarData into its message and suspends until that snackbar is dismissed or its action is
 * taken. dismiss closes whatever snackbar is showing.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

class KeySnackbarHostState(val state: SnackbarHostState, val onClick: ((SnackbarData) -> Unit)?) {
    fun dismiss() {
        // Does nothing when no snackbar is on screen.
        state.currentSnackbarData?.dismiss()
    }

    suspend fun showSnackbar(
        data: SnackbarData,
        duration: SnackbarDuration = SnackbarDuration.Short
    ): SnackbarResult =
        state.showSnackbar(data.asMessage, duration = duration)
}
