/*
 * Handles clicks on three camera-screen controls, with classId choosing the action: 0 takes a
 * photo, 1 opens an image picker, and any other value toggles auto-shot. Each instance reads and
 * changes state held by the CameraPreviewState it is given, such as the gallery controller, the
 * view holder and the auto-shot controller. For picking, the system photo picker is used unless it
 * is absent and no activity answers the pick-images intent; only then does it fall back to the
 * gallery behind a runtime permission.
 */
package com.yandex.imagesearch.uistates

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.core.os.BundleCompatApp
import androidx.fragment.app.Fragment

import com.yandex.browser.sync.SyncManagerImpl.`1` as ReportEventBuilder
import com.yandex.imagesearch.ImageSearchController
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.yazeka.R

import flex.command.Command

import io.ktor.http.hasPermission

class CameraPreviewClickListener(val previewState: CameraPreviewState, val classId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                val state = previewState
                // Capture runs only while the state holds a resumed session. The gallery and the
                // controls are disabled first, so no second capture or pick can start during this
                // one.
                if (state.mResumed != null) {
                    state.mGalleryController.enabled = false
                    state.mViewHolder.setControlsEnabled(false)
                    state.mCameraPreviewController.performCapture()
                }
            }
            1 -> {
                val galleryController = previewState.mGalleryController
                val photoPicker = galleryController.photoPickerWrapper as ReportEventBuilder
                // Clicks are ignored while the gallery controller is disabled. CameraPreviewState
                // disables it in onPause, during capture and while reopening the camera.
                if (galleryController.enabled) {
                    val context = (photoPicker.`val$callback` as ImageSearchFragment).requireContext()
                    if (!BundleCompatApp.`isSystemPickerAvailable$activity_release`() && context.packageManager
                            .resolveActivity(Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) == null
                    ) {
                        // No system photo picker: fall back to the gallery, asking for the permission first
                        val applicationContext = (galleryController.activity as Activity).applicationContext
                        val permission = ImageSearchController.GALLERY_PERMISSION
                        if (hasPermission(applicationContext, permission)) {
                            galleryController.showGalleryImpl()
                        } else {
                            (galleryController.fragment as ImageSearchFragment).requestPermissions(arrayOf(permission), 11)
                        }
                    } else {
                        val pickerContext = (photoPicker.`val$callback` as ImageSearchFragment).requireContext()
                        if (!BundleCompatApp.`isSystemPickerAvailable$activity_release`()) {
                            pickerContext.packageManager
                                .resolveActivity(Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112)
                        }
                        (photoPicker.`this$0` as Fragment.`10`)
                            .launch(Command.`PickVisualMediaRequest$default`(ImageOnly))
                    }
                }
            }
            else -> {
                val controller = previewState.mAutoShotController
                val prefs = controller.preferences
                val autoShotView = controller.view
                val button = controller.button
                // A visible circle is read as auto-shot being on, so the click turns it off.
                // Otherwise the click turns it on.
                if (controller.circle.getVisibility() == View.VISIBLE) {
                    controller.stopListening()
                    button.setColorFilter(autoShotView.getResources().getColor(R.color.auto_shot_button_color_disabled))
                    prefs.edit().putBoolean("image_search_auto_shot_activated", false)
                        .apply()
                } else {
                    // The on state is saved before listening starts. The off state is saved after
                    // listening stops. Either way the saved key ends up matching the new state.
                    prefs.edit().putBoolean("image_search_auto_shot_activated", true)
                        .apply()
                    button.setColorFilter(autoShotView.getResources().getColor(R.color.auto_shot_button_color_enabled))
                    controller.startListening()
                }
            }
        }
    }
}
