package com.yandex.smartcam.screen.mode

import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController

/**
 * The capture-button controller handed to the current mode: it forwards to the bound
 * [SmartCameraScreenModeHandler$CaptureButtonController] and leaves pulse() out. Moved out of
 * com.yandex.smartcam.camera.FpsLogger (kind 23, built by SmartCameraScreenModeHandler), bodies
 * unchanged.
 */
class `SmartCameraScreenModeHandler$ModeCaptureButtonController`(
    @JvmField var handler: Any?
) : SmartCameraCaptureButtonController {

    override fun pulse() {}

    override fun returnToDefaultState() {
        (handler as SmartCameraCaptureButtonController).returnToDefaultState()
    }

    override fun setClickable() {
        (handler as SmartCameraCaptureButtonController).setClickable()
    }

    override fun setContentDescription(description: String) {
        (handler as SmartCameraCaptureButtonController).setContentDescription(description)
    }

    override fun setLoadingVisible(visible: Boolean) {
        (handler as SmartCameraCaptureButtonController).setLoadingVisible(visible)
    }

    override fun setVisible() {
        (handler as SmartCameraCaptureButtonController).setVisible()
    }
}
