/*
 * Covers the resting points of the capture sequence. classId 0 sends nothing and reacts only to
 * Preview requests, storing their flash mode and moving to a Preview state. classId 1 sends one
 * still capture cancelling autofocus and picks the next state from its result. classId 2 bypasses
 * the session: it completes a pending picture request and returns to Idle built with 0.
 */
package com.yandex.camera.capturestate

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import androidx.room.util.DBUtilApp
import com.yandex.camera.CameraRequest
import com.yandex.camera.FlashMode
import com.yandex.camera.data.CaptureContext
import com.yandex.camera.data.RequestData

/**
 * Worker of idle states, selected by classId:
 * 0 waits for requests, 1 cancels autofocus and dispatches precapture, 2 finishes a picture request.
 */
internal class IdleWorker(state: CaptureState, context: CaptureContext, private val classId: Int) :
    CaptureStateWorker(state, context) {

    override fun onCaptureResult(
        request: CaptureRequest, result: CaptureResult,
        isPartial: Boolean
    ) {
        when (classId) {
            0 -> {
            }
            // With flash not OFF, every result goes to dispatchPrecaptureState. With OFF, a
            // converged or locked exposure goes straight to Idle with the current flash mode, and
            // every other state, including a missing key, dispatches.
            1 -> {
                append(
                    if (context.flashMode != FlashMode.OFF) {
                        // Dispatch available state, perform precapture if necessary
                        dispatchPrecaptureState()
                    } else {
                        when (result.get(CaptureResult.CONTROL_AE_STATE)) {
                            CaptureResult.CONTROL_AE_STATE_INACTIVE, CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED, CaptureResult.CONTROL_AE_STATE_PRECAPTURE, null -> dispatchPrecaptureState()
                            CaptureResult.CONTROL_AE_STATE_CONVERGED, CaptureResult.CONTROL_AE_STATE_LOCKED -> `CaptureState$Idle`(
                                context,
                                context.flashMode
                            )
                            CaptureResult.CONTROL_AE_STATE_SEARCHING -> dispatchPrecaptureState()
                            else -> {
                                DBUtilApp.assertsAreIgnored()
                                dispatchPrecaptureState()
                            }
                        }                    })
            }
            else -> {
            }
        }
    }

    override fun onRequest(request: RequestData) {
        // Other classIds fall back to the base behaviour of cancelling the pending request.
        when (classId) {
            0 -> {
                // Only Preview is acted on, so any other request is neither cancelled nor
                // completed here.
                when (val req = request.request) {
                    is CameraRequest.Preview -> {
                        context.flashMode = req.flashMode
                        append(
                            `CaptureState$Preview`(
                                context
                            )
                        )
                    }
                    else -> {}
                }
            }
            else -> super.onRequest(request)
        }
    }

    override fun start() {
        when (classId) {
            // classId 2 never touches the session. A TakePicture request succeeds and is cleared,
            // while any other request stays in currentRequest.
            2 -> {
                context.currentState = state
                context.currentRequest?.let { r ->
                    when (val req = r.request) {
                        is CameraRequest.TakePicture -> {
                            //After shot
                            onExternalRequestSuccess()
                        }
                        else -> {
                            if (!DBUtilApp.assertsAreIgnored()) {
                                req.toString()
                            }
                        }
                    }
                }

                // This runs even when no request is pending.
                append(`CaptureState$Idle`(context, 0))
            }
            else -> super.start()
        }
    }

    override fun startImpl() {
        // classId 0 sends nothing and so gets no results. classId 2 never calls performStart, and
        // any classId other than 0 or 1 throws.
        when (classId) {
            0 -> {
            }
            1 -> {
                // This single capture cancels the AF trigger on the preview surface with the
                // current flash mode, and its result drives onCaptureResult.
                val builder = context.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                addPreviewSurface(builder)
                applyFlashMode(builder)
                builder.set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL
                )

                buildAndCapture(builder)
            }
            else -> throw IllegalStateException()
        }
    }

}
