package com.yandex.smartcamera.camera

import com.yandex.smartcam.camera.CameraControllerImpl
import com.yandex.smartcam.camera.preview.SmartcamCameraView
import kotlinx.coroutines.flow.flow

/**
 * Each private helper returns a cold flow<Nothing>: it emits no values, and its camera call runs
 * only when the flow is collected, once per collection.
 */
class CameraFeature(
    val cameraController: CameraControllerImpl
) {
    sealed interface State {
        data object Closed: State
        data object Running: State
        data object Paused: State
        data object Starting: State
        data object Error: State
    }

    sealed interface Action {
        data object Start : Action
        data object PreviewStarted : Action
        data object CameraClosed : Action
        data object Stop : Action

        data object OnCameraReady : Action
        data object Pause : Action
        data object Destroy : Action

        data object TakePicture : Action
        data object OnError : Action

        class PictureTaken(val data: ByteArray?) : Action {
            /**
             * ByteArray has identity hashCode, so the log shows a per-instance number (0 when data
             * is null), not the picture bytes.
             */
            override fun toString(): String {
                return "PictureTaken(${data.hashCode()})"
            }
        }

        data class FocusChanged(val hasFocus: Boolean): Action
    }

    private fun stopPreview() = flow<Nothing> {
        (cameraController.previewController.controllers as SmartcamCameraView)
            .tryStopPreview(destroyOnFail = false)
    }

    private fun stopPreviewAndDestroy() = flow<Nothing> {
        (cameraController.previewController.controllers as SmartcamCameraView)
            .run {
                // The preview is stopped before the view is destroyed.
                tryStopPreview(destroyOnFail = true)
                destroy()
            }
    }

    private fun pausePreviewNow() = flow<Nothing> {
        cameraController.pausePreview()
    }

    private fun resumePreviewNow() = flow<Nothing> {
        cameraController.resumePreview()
    }

    private fun takePictureNow() = flow<Nothing> {
        cameraController.takePicture()
    }

    private fun startPreviewNow() = flow<Nothing> {
        cameraController.previewController.startPreview()
    }
}
