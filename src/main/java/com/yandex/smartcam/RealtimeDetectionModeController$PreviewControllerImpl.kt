package com.yandex.smartcam

import android.hardware.Camera
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.SmartcamCameraManager
import com.yandex.smartcam.camera.preview.PreviewController
import com.yandex.smartcam.camera.preview.SmartcamCameraView

/**
 * Starts, pauses and resumes the camera view's preview for RealtimeDetectionModeController's
 * camera controller: controllers is the camera view, supportedControllers the camera manager,
 * currentController the mode's camera listener and listener the logs provider. Moved out of
 * com.yandex.music.view.MusicBarSwitch (kind 17; pausePreview, resumePreview, startPreview),
 * bodies unchanged.
 */
class `RealtimeDetectionModeController$PreviewControllerImpl`(
    controllers: SmartcamCameraView,
    supportedControllers: SmartcamCameraManager,
    currentController: RealtimeDetectionModeController.CameraListener,
    listener: LogsProviderImpl,
) : PreviewController {
    @JvmField
    var supportedControllers: Any? = supportedControllers

    @JvmField
    var currentController: Any? = currentController

    @JvmField
    var controllers: Any? = controllers

    @JvmField
    var listener: Any? = listener

    override fun pausePreview() {
        try {
            val cameraManager = (controllers as SmartcamCameraView).cameraManager
            if (cameraManager != null) {
                val manager = cameraManager as SmartcamCameraManager
                // Preview is stopped unless the camera is open and previewSizeRef is empty. In
                // that one case it is left alone.
                if (!(manager.isCameraOpened() && manager.previewSizeRef.get() == null)) {
                    val camera = manager.cameraRef.get() as Camera?
                    if (camera != null) {
                        manager.stopPreview(camera)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            (listener as LogsProviderImpl).logError("Error while pausing preview", e)
        }
    }

    override fun resumePreview() {
        val controllers = this.controllers as SmartcamCameraView
        try {
            // With the camera open, the existing camera gets its preview set up and restarted only
            // when previewSizeRef is empty. Otherwise the method returns without starting
            // anything. A closed camera goes through a full startPreview instead.
            if ((supportedControllers as SmartcamCameraManager).isCameraOpened()) {
                val cameraManager = controllers.cameraManager
                if (cameraManager != null) {
                    val manager = cameraManager as SmartcamCameraManager
                    if (manager.isCameraOpened() && manager.previewSizeRef.get() == null) {
                        val camera = manager.cameraRef.get() as Camera?
                        if (camera != null) {
                            manager.setupPreview(camera)
                            manager.startPreview(camera)
                            return
                        }
                    }
                }
                return
            }
            startPreview()
        } catch (e: IllegalStateException) {
            // After an IllegalStateException, the preview is stopped and then started again from
            // scratch.
            controllers.tryStopPreview(false)
            startPreview()
        }
    }

    fun startPreview() {
        val controllers = this.controllers as SmartcamCameraView
        controllers.setListener(currentController as RealtimeDetectionModeController.CameraListener)
        controllers.setCameraManager(supportedControllers as SmartcamCameraManager)
        controllers.startPreview()
    }
}
