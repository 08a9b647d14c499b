/*
 * Opens the system gallery picker through an activity-result launcher, and checks media access
 * first unless skipGalleryPermissions is set. hasGalleryPermission decides access and also seeds
 * galleryAccessState once at construction; nothing in this class updates that flow later.
 * tryToShowGallery either calls showGalleryImpl, which launches the picker and handles failures,
 * or asks for permission through the wrapper's request launcher.
 */
package com.yandex.smartcam.screen.gallery

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcamera.screen.common.permission.PermissionWrapper
import com.yandex.smartcamera.screen.common.permission.PermissionsHelper
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GalleryController(
    private val activity: FragmentActivity,
    private val galleryLauncher: ActivityResultLauncher<Unit>,
    val galleryPermission: PermissionWrapper,
    private val permissionsHelper: PermissionsHelper,
    private val logger: SmartCameraScreenLogger,
    private val skipGalleryPermissions: Boolean
) {

    /**
     * Left public and mutable: GalleryUiController reads it directly, while galleryAccessState
     * exposes the same value read-only.
     */
    val _galleryAccessState = MutableStateFlow(value = false)
    val galleryAccessState = _galleryAccessState.asStateFlow()

    init {
        _galleryAccessState.value = hasGalleryPermission()
    }

    /**
     * Full access through the wrapper counts first. Failing that, on Android 14 and later, partial
     * access to user-picked media also counts as granted. On older versions the result is false.
     */
    fun hasGalleryPermission(): Boolean {
        if (galleryPermission.hasPermission()) {
            return true
        }

        // Android 14+ may grant access to user-selected media only.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.checkSelfPermission(
                permissionsHelper.activity,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }

    /**
     * Both launch failures get the same handling: the error is logged and reported, and a short
     * toast is shown. The open event is reported only when launch returns normally.
     */
    fun showGalleryImpl() {
        try {
            galleryLauncher.launch(Unit)
            logger.logsProvider.reportEvent("IMAGE_SEARCH_GALLERY_OPEN")
        } catch (exception: ActivityNotFoundException) {
            logger.logsProvider.logError("GALLERY_OPEN_ERROR", exception)
            logger.logsProvider.reportRtmError("GALLERY_OPEN_ERROR", exception)
            Toast.makeText(activity, R.string.smartcamera_gallery_error_message, Toast.LENGTH_SHORT)
                .show()
        } catch (exception: SecurityException) {
            logger.logsProvider.logError("GALLERY_OPEN_ERROR", exception)
            logger.logsProvider.reportRtmError("GALLERY_OPEN_ERROR", exception)
            Toast.makeText(activity, R.string.smartcamera_gallery_error_message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun tryToShowGallery() {
        // When skipGalleryPermissions is set, the picker opens without any permission check.
        if (skipGalleryPermissions || hasGalleryPermission()) {
            showGalleryImpl()
        } else {
            if (!galleryPermission.hasPermission()) {
                galleryPermission.permissionRequestLauncher.invoke()
            }
            logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_PERMISSION_GALLERY")
        }
    }
}
