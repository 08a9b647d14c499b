/*
 * Handles a user's request for camera access, choosing between the system permission prompt and a
 * rationale or the app settings, and records an analytics event when the prompt path is taken.
 */
package com.yandex.smartcam.screen

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.yandex.smartcamera.screen.common.permission.PermissionWrapper

class SmartCameraCameraPermissionController(
    val cameraPermission: PermissionWrapper,
    val logger: SmartCameraScreenLogger,
    val requestPermissionUiController: RequestPermissionUiController,
) {

    fun tryRequestPermissionOrSettings() {
        cameraPermission.run {
            // A result of 0 is PackageManager.PERMISSION_GRANTED, so this branch runs when access
            // is already granted or when the system says a rationale should be shown.
            if (ContextCompat.checkSelfPermission(permissionHelper.activity, permission) == 0 ||
                ActivityCompat.shouldShowRequestPermissionRationale(permissionHelper.activity, permission)
            ) {
                if (!hasPermission()) permissionRequestLauncher.invoke()
                logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PERMISSION_CAMERA")
                return@tryRequestPermissionOrSettings
            }

            if (ContextCompat.checkSelfPermission(permissionHelper.activity, permission) == 0 ||
                ActivityCompat.shouldShowRequestPermissionRationale(permissionHelper.activity, permission)
            ) {
                permissionRequestLauncher.invoke()
            } else {
                // This runs only when access is denied and no rationale is expected; with a null
                // rationale the user is sent to the permission settings instead.
                rationale?.show() ?: permissionHelper.openPermissionSettings()
            }
        }
    }
}
