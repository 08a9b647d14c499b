package com.yandex.smartcam.screen.mode

import android.view.View
import com.yandex.smartcam.screen.mode.view.SmartCameraCaptureButtonView
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode

/**
 * A capture button view bound for a mode that was not current yet, kept until that mode becomes
 * current.
 */
class PendingCaptureButtonInitialization(
    val mode: SmartCameraScreenMode,
    val rootView: View,
    val captureButtonView: SmartCameraCaptureButtonView,
)
