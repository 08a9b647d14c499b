/*
 * Handles a tap-to-focus request by turning the touch point into sensor coordinates, stopping the
 * repeating preview and sending two single captures from one reused builder. The first cancels any
 * running autofocus with AF off, and the second starts an autofocus scan over a square region
 * around the point, tagged so its result can be found. When the tagged capture's completed result
 * arrives, a pending RequestFocus is reported as done and the next state is appended.
 * `requestedState` links `onRequest` to `onCaptureResult`, so a picture asked for during focusing
 * waits until the scan has finished.
 */
package com.yandex.camera.capturestate

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.MeteringRectangle

import androidx.room.util.DBUtilApp

import com.yandex.camera.CameraRequest
import com.yandex.camera.FlashMode
import com.yandex.camera.CaptureResultListener
import com.yandex.camera.data.CaptureContext
import com.yandex.camera.data.RequestData

import java.util.Objects

import kotlin.math.max

internal class ManualFocusWorker(state: CaptureState, context: CaptureContext, request: CameraRequest.RequestFocus) :
    CaptureStateWorker(state, context) {

    private val request = request

    /**
     * Set by `onRequest` when a TakePicture arrives mid-focus; null means the worker returns to a
     * new preview.
     */
    private var requestedState: CaptureState? = null

    data class Point(val x: Int, val y: Int)

    override fun onCaptureResult(request: CaptureRequest, result: CaptureResult, completed: Boolean) {
        /**
         * Only the completed result of the tagged second capture ends the worker; the untagged
         * cancel capture and partial results are ignored.
         */
        if (!completed) return
        if (request.tag != MANUAL_FOCUS_REQUEST_TAG) return

        /**
         * Success is reported only if the current request is still the RequestFocus that started
         * this worker.
         */
        context.currentRequest?.request?.let { lastRequest ->
            if (lastRequest is CameraRequest.RequestFocus) {
                onExternalRequestSuccess()
            } else if (!DBUtilApp.assertsAreIgnored()) {
                Objects.toString(lastRequest)
            }
        }

        /**
         * A precapture state queued by a TakePicture wins over going back to preview.
         */
        append(requestedState ?: `CaptureState$Preview`(context))
    }

    @Throws(CameraAccessException::class)
    override fun startImpl() {
        val cameraInfo = context.cameraInfo
        val sensorSize = cameraInfo.sensorArraySize ?: return

        // Stops the preview's repeating request, which keeps continuous-picture AF, so the AF
        // settings sent below are not mixed with it.
        context.captureSession.stopRepeating()

        val sensorWidth = sensorSize.width().toFloat()
        val sensorHeight = sensorSize.height().toFloat()

        // Maps the touch point from view coordinates to sensor coordinates.
        val screenToSensor = run {
            // The sensor rotation is normalised into 0 to 359: when `cameraType` is 2 it is
            // negated, so 270 becomes 90; otherwise it is kept, so 450 becomes 90.
            val rotatedSensor = if (cameraInfo.cameraType == 2) {
                val angle = cameraInfo.sensorOrientation % 360
                (360 - angle) % 360
            } else {
                val angle = cameraInfo.sensorOrientation
                (angle + 360) % 360
            }
            // Example at 90 degrees with a 4000x3000 sensor, touching a quarter down the view and
            // halfway across: x = 0.25 * 4000 = 1000, y = 3000 - 0.5 * 3000 = 1500.
            when (rotatedSensor) {
                0 -> {
                    Point(
                        x = Math.round(request.touchX / request.viewWidth * sensorWidth),
                        y = Math.round(request.touchY / request.viewHeight * sensorHeight),
                    )
                }
                90 -> {
                    Point(
                        x = Math.round(request.touchY / request.viewHeight * sensorWidth),
                        y = Math.round(sensorHeight - (request.touchX / request.viewWidth) * sensorHeight),
                    )
                }
                180 -> {
                    Point(
                        x = Math.round(sensorWidth - (request.touchX / request.viewWidth) * sensorWidth),
                        y = Math.round(sensorHeight - (request.touchY / request.viewHeight) * sensorHeight),
                    )
                }
                270 -> {
                    Point(
                        x = Math.round(sensorWidth - (request.touchY / request.viewHeight) * sensorWidth),
                        y = Math.round((request.touchX / request.viewWidth) * sensorHeight)
                    )
                }
                else -> {
                    DBUtilApp.assertsAreIgnored()
                    Point(0, 0)
                }
            }
        }

        val requestBuilder = context.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            applyFlashMode(ignoredModes = listOf(FlashMode.ON))

            context.streamSurfaces.forEach(::addTarget)

            set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF)
        }
        // The same builder is changed and sent again below, so this capture must be built before
        // the AF region and trigger are set.
        buildAndCapture(requestBuilder, CaptureResultListener(this) {})


        val x = screenToSensor.x.toFloat()
        val y = screenToSensor.y.toFloat()
        context.sceneData.apply {
            // Without metering support no region is set, and the scan uses the camera's default
            // area.
            if (cameraInfo.isMeteringSupported) {
                val regionSize = MANUAL_FOCUS_REGION_SIZE.toFloat()
                // The region is centred on the point and clamped at 0 on the left and top, so for
                // x = 1000 it starts at 850, and for x = 100 it starts at 0 instead of -50. It is
                // also stored in `sceneData.afRegions` as well as on the request.
                afRegions = arrayOf(
                    MeteringRectangle(
                        max(Math.round(x - (regionSize / 2)), 0),
                        max(Math.round(y - (regionSize / 2)), 0),
                        MANUAL_FOCUS_REGION_SIZE,
                        MANUAL_FOCUS_REGION_SIZE,
                        MeteringRectangle.METERING_WEIGHT_MAX - 1,
                    )
                )
                requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, afRegions)
            }
        }

        requestBuilder.apply {
            set(
                CaptureRequest.CONTROL_MODE,
                CameraMetadata.CONTROL_MODE_AUTO
            )
            set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO)
            set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)

            // `onCaptureResult` looks for this tag to tell the scan capture apart from the cancel
            // capture.
            setTag(MANUAL_FOCUS_REQUEST_TAG)
        }
        buildAndCapture(requestBuilder, null)
    }

    override fun onRequest(data: RequestData) {
        when (data.request) {
            is CameraRequest.TakePicture -> {
                requestedState = dispatchPrecaptureState()
                return
            }
            else -> super.onRequest(data)
        }
    }

    private companion object {
        // Side of the square autofocus region, in sensor pixels.
        const val MANUAL_FOCUS_REGION_SIZE = 300

        const val MANUAL_FOCUS_REQUEST_TAG = "ManualFocusRequest"
    }
}
