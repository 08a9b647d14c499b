/*
 * Takes one still picture for a pending TakePicture request. It gives the request's image reader
 * the camera type and sends a single still-capture request to the first capture surface, with JPEG
 * orientation, manual focus, the flash mode passed to the constructor and continuous-picture AF.
 * `onCaptureResult` forwards to `onCaptureResultWrapper`, which `startImpl` assigns, so a result
 * must not arrive before `startImpl` has set it up. When the completed result comes, success is
 * reported and a new preview state is appended.
 */
package com.yandex.camera.capturestate

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult

import androidx.room.util.DBUtilApp

import com.yandex.camera.CameraImageReader
import com.yandex.camera.CameraRequest
import com.yandex.camera.FlashMode
import com.yandex.camera.data.CaptureContext

internal class TakePictureWorker(
    state: CaptureState,
    context: CaptureContext,
    private val flashMode: FlashMode,
) : CaptureStateWorker(state, context) {

    override fun onCaptureResult(request: CaptureRequest, result: CaptureResult, completed: Boolean) {
        onCaptureResultWrapper(completed)
    }

    /**
     * A lateinit property that is assigned only when the current request is a TakePicture; before
     * that, a result would make it throw.
     */
    lateinit var onCaptureResultWrapper: Function1<Boolean, Unit>

    lateinit var imageReader: CameraImageReader

    /**
     * The picture is taken once its completed result comes: the request succeeds and the preview
     * starts again. The image itself reaches the caller through the image reader.
     */
    private fun onCaptureResultRepeating(completed: Boolean) {
        if (!completed) return
        onExternalRequestSuccess()
        append(`CaptureState$Preview`(context))
    }

    override fun startImpl() {
        val lastRequest = context.currentRequest
        val takePicture = lastRequest?.request
        if (takePicture is CameraRequest.TakePicture) {
            onCaptureResultWrapper = this::onCaptureResultRepeating

            imageReader = takePicture.imageReader.apply {
                mCameraType = takePicture.cameraType
            }

            val requestBuilder = context.cameraDevice
                .createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                .apply {
                    // Only the first capture surface is used, so the list must not be empty.
                    addTarget(context.captureSurfaces[0])

                    val jpegOrientation = run {
                        val windowUtil = context.windowUtil
                        var orientation = windowUtil.mLastKnownObservedOrientation
                        // -1 means no observed orientation, so the display rotation is used
                        // instead.
                        if (orientation == -1) {
                            orientation = windowUtil.mWindowManager.defaultDisplay.rotation
                        }
                        if (orientation != -1) {
                            // Rounds the device orientation to the nearest multiple of 90 degrees.
                            val surfaceRotation = (orientation + 45) / 90 * 90
                            // The rotation is subtracted when `cameraType` is 2 and added
                            // otherwise: sensor 90 with rotation 90 gives 180, and sensor 270 with
                            // rotation 90 under type 2 gives (270 - 90 + 360) % 360 = 180.
                            val orientationInSensorCoordinates = surfaceRotation.let { rotation ->
                                if (context.cameraInfo.cameraType == 2) -rotation else rotation
                            }
                            (context.cameraInfo.sensorOrientation + orientationInSensorCoordinates + 360) % 360
                        } else {
                            0
                        }
                    }
                    set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)

                    applyManualFocusIfNeeded()

                    // The constructor's flash mode is applied here without ignoring ON, unlike in
                    // the preview requests.
                    applyFlashMode(flashMode)

                    set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                }

            // No listener is passed, so the result reaches the worker only through
            // `onCaptureResult`.
            buildAndCapture(requestBuilder, null)
        } else if (!DBUtilApp.assertsAreIgnored()) {
            "Wrong request: $takePicture"
        }
    }
}
