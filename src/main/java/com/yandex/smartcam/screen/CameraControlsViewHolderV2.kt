/*
 * Looks up the camera control views in the screen's root view lazily, so each findViewById runs on
 * first access and its result is then cached. Building the holder applies insets to the controls
 * view on the left, top and right, and leaves the bottom untouched. The switch, flash and zoom
 * buttons are typed, while the others are plain views.
 */
package com.yandex.smartcam.screen

import android.view.View
import com.yandex.smartcam.view.CheckableImageButton
import android.widget.Button
import android.widget.ImageButton
import com.yandex.yazeka.R
import com.yandex.smartcam.view.applyInsets

class CameraControlsViewHolderV2(
    viewHolder: SmartCameraScreenViewHolder,
) {
    init {
        viewHolder.cameraControlsView.applyInsets(left = true, top = true, right = true)
    }

    val group: View by lazy {
        viewHolder.rootView.findViewById(R.id.camera_controls_group)
    }

    val flashButton: CheckableImageButton by lazy {
        viewHolder.rootView.findViewById(R.id.flash_button)
    }

    val switchCameraButton: ImageButton by lazy {
        viewHolder.rootView.findViewById(R.id.switch_camera_button)
    }

    val zoomButton: Button by lazy {
        viewHolder.rootView.findViewById(R.id.zoom_button)
    }

    val multimodalButton: View by lazy {
        viewHolder.rootView.findViewById(R.id.smartcamera_multimodal_button)
    }

    val galleryButton: View by lazy {
        viewHolder.rootView.findViewById(R.id.smartcamera_gallery_button)
    }
}
