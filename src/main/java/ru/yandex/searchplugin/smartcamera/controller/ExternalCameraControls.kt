package ru.yandex.searchplugin.smartcamera.controller

import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import com.yandex.smartcamera.screen.common.mode.SmartCameraCaptureButtonController

/**
 * The controls of the hosting camera screen that a camera mode may drive: its UI facade, its
 * screen menu and the capture button, which is read when asked for since it is set up later.
 */
class ExternalCameraControls(
    @JvmField val cameraUiFacade: CameraUiFacadeImplV2,
    private val captureButton: () -> SmartCameraCaptureButtonController?,
) {
    val captureButtonController: SmartCameraCaptureButtonController?
        get() = captureButton()

    fun toggleMenuVisibility(visible: Boolean) {
        cameraUiFacade.toggleMenuVisibility(visible)
    }
}
