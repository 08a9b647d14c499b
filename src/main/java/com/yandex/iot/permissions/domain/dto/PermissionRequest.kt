package com.yandex.iot.permissions.domain.dto

/**
 * The events of a permission request: asked, shown with a rationale, sent to settings, completed.
 */
sealed class PermissionRequest {
    /**
     * A request that does not open settings after an earlier refusal goes straight to the system
     * dialog.
     */
    data class Request(
        val type: PermissionType,
        val openSettingsIfAlreadyRejected: Boolean,
        val callback: ((Boolean) -> Unit)?,
    ) : PermissionRequest() {
        val defaultPermission: Boolean
            get() = !openSettingsIfAlreadyRejected
    }

    data class Add(val type: PermissionType, val callback: ((Boolean) -> Unit)?) : PermissionRequest()

    data class Show(val type: PermissionType, val callback: ((Boolean) -> Unit)?) : PermissionRequest()

    data class Redirect(val type: PermissionType, val callback: ((Boolean) -> Unit)?) : PermissionRequest()

    data class Complete(val type: PermissionType, val success: Boolean) : PermissionRequest()
}
