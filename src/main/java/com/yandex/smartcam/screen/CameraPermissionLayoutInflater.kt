package com.yandex.smartcam.screen

import android.view.ViewStub
import com.yandex.yazeka.R

/**
 * Lazily inflates the camera permission layout (moved, body unchanged, from the merged
 * QuarkNativeImplExternalSyntheticLambda1 kind 28).
 */
class CameraPermissionLayoutInflater(val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val controller = first as RequestPermissionUiController
        val screenHolder = this.second as SmartCameraScreenViewHolder
        // The flag is set before inflating. After inflate() the stub leaves the hierarchy,
        // so this lookup works only once per root view.
        controller.isRequestPermissionLayoutInflated = true
        return screenHolder.rootView.findViewById<ViewStub>(R.id.smartcamera_camera_permission_layout_stub).inflate()
    }
}
