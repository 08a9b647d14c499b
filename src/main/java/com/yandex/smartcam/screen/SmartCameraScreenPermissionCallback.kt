/*
 * Handle permission results for the screen. Each callback takes the component from the fragment,
 * and throws if onActivityCreated has not run yet. It then loops over the listeners registered in
 * the dispatcher. The gallery callback either opens the gallery or shows the rationale, then logs
 * the outcome; the camera callback only logs.
 */
package com.yandex.smartcam.screen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

internal class SmartCameraScreenGalleryPermissionCallback(private val fragment: SmartCameraScreenFragment) :
    (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        val component = checkNotNull(fragment.screenComponentUnsafe) {
            "Trying to access SmartCameraScreenComponent before onActivityCreated() or after onDestroyView()"
        }
        for (controller in component.permissionRequestResultDispatcher.galleryListeners) {
            val galleryPermission = controller.galleryPermission
            val sdkInt = Build.VERSION.SDK_INT
            // Partial media access counts as granted access to the gallery
            val isPartialAccessGranted = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                ContextCompat.checkSelfPermission(
                    controller.permissionsHelper.activity,
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                ) == PackageManager.PERMISSION_GRANTED
            // Example: denied with partial access granted (isGranted false, partial true) still
            // opens the gallery and sets the access state to true; only denied with no partial
            // access shows the rationale.
            if (!isGranted && !isPartialAccessGranted) {
                checkNotNull(galleryPermission.rationale) { "rationale is not set" }.show()
            } else {
                controller.showGalleryImpl()
                controller._galleryAccessState.value = true
            }
            // The key is the last dotted segment of the permission name, such as
            // READ_MEDIA_VISUAL_USER_SELECTED, and the logged value is the raw isGranted, not
            // combined with partial access.
            val params = mutableMapOf(galleryPermission.permission.substringAfterLast(".") to isGranted)
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                params["android.permission.READ_MEDIA_VISUAL_USER_SELECTED".substringAfterLast(".")] =
                    isPartialAccessGranted
            }
            controller.logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PERMISSION_GALLERY_RESULT") {
                params
            }
        }
    }
}

internal class SmartCameraScreenCameraPermissionCallback(private val fragment: SmartCameraScreenFragment) :
    (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        val component = checkNotNull(fragment.screenComponentUnsafe) {
            "Trying to access SmartCameraScreenComponent before onActivityCreated() or after onDestroyView()"
        }
        // Camera results only report an event to each listener; no UI changes here.
        for (controller in component.permissionRequestResultDispatcher.cameraListeners) {
            controller.logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PERMISSION_CAMERA_RESULT") {
                mapOf(Manifest.permission.CAMERA.substringAfterLast(".") to isGranted)
            }
        }
    }
}
