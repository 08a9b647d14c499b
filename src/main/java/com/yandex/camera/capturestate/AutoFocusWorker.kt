/*
 * Drives one step of a capture sequence from camera results. With classId 0 it sends a
 * still-capture request that starts an autofocus trigger and then reads the autofocus state from
 * each result. With any other classId it cancels and resets both triggers, then installs a
 * repeating request that starts an exposure precapture and reads the exposure state. Unsettled
 * states resend through startImpl and are counted in focusAttempts. Settled states or exhausted
 * retries hand control to an Idle state through append.
 */
package com.yandex.camera.capturestate

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import androidx.room.util.DBUtilApp
import com.yandex.camera.CaptureResultListener
import com.yandex.camera.data.CaptureContext

/**
 * Performs trigger autofocus request (classId 0) or precapture trigger (any other classId),
 * polls result and changes states.
 */
internal class AutoFocusWorker(state: CaptureState, context: CaptureContext, private val classId: Int) :
    CaptureStateWorker(state, context) {
    /**
     * Counts retries for this worker instance and is never reset. With MAX_FOCUS_ATTEMPTS 3, at
     * most four requests go out: the first one plus three retries.
     */
    private var focusAttempts = 0

    override fun onCaptureResult(
        request: CaptureRequest, result: CaptureResult,
        isPartial: Boolean
    ) {
        when (classId) {
            0 -> {
                when (result.get(CaptureResult.CONTROL_AF_STATE)) {
                    // A locked, inactive or passive state, or a result without the key, counts as
                    // done and moves to Idle built with 2 without touching the counter.
                    CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED, CaptureResult.CONTROL_AF_STATE_INACTIVE, CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN, CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED, null -> {
                        append(`CaptureState$Idle`(context, 2))
                        return
                    }
                    // Still scanning, so control falls through to the retry check below.
                    CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN, CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> {
                    }
                    else -> DBUtilApp.assertsAreIgnored()
                }

                // A retry calls startImpl directly, not start, so the session is neither aborted
                // nor stopped between attempts.
                if (focusAttempts >= MAX_FOCUS_ATTEMPTS) {
                    append(`CaptureState$Idle`(context, 2))
                } else {
                    focusAttempts++
                    startImpl()
                }
            }
            else -> {
                when (result.get(CaptureResult.CONTROL_AE_STATE)) {
                    // States still moving retry the same way, and once the attempts run out they
                    // reach Idle built with 7, the same target as convergence.
                    CaptureResult.CONTROL_AE_STATE_INACTIVE, CaptureResult.CONTROL_AE_STATE_SEARCHING, CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED, CaptureResult.CONTROL_AE_STATE_PRECAPTURE, null ->
                        if (focusAttempts >= MAX_FOCUS_ATTEMPTS) {
                            // Well, we have tried but failed
                            append(`CaptureState$Idle`(context, 7))
                        } else {
                            focusAttempts++
                            startImpl()
                        }
                    CaptureResult.CONTROL_AE_STATE_CONVERGED, CaptureResult.CONTROL_AE_STATE_LOCKED ->
                        append(`CaptureState$Idle`(context, 7))
                    else -> DBUtilApp.assertsAreIgnored()
                }
            }
        }
    }

    override fun startImpl() {
        when (classId) {
            0 -> {
                // Each attempt builds a fresh still-capture request on the preview surface, with
                // the current flash mode and any manual focus regions.
                var builder = context.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                addPreviewSurface(builder)
                applyFlashMode(builder)
                this.applyManualFocusIfNeeded(builder)

                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
                builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                buildAndCapture(builder)
            }
            else -> {
                // The two reset captures use a listener made here with an empty lambda, while the
                // repeating request gets its listener from captureCallbackFactory.
                var callback = CaptureResultListener(this) { }
                val context1 = context

                var previewRequestBuilder = context1.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                this.addPreviewSurface(previewRequestBuilder)
                this.applyFlashMode(previewRequestBuilder)
                this.applyManualFocusIfNeeded(previewRequestBuilder)
                previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL
                )

                previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL
                )

                // build() snapshots the builder, so this capture carries both CANCEL values, and
                // later changes to the same builder affect only later requests.
                buildAndCapture(previewRequestBuilder, callback)

                previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_IDLE
                )

                previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE
                )

                buildAndCapture(previewRequestBuilder, callback)

                // The repeating request keeps the AF trigger at IDLE and carries the precapture
                // START trigger, and buildAndSetRepeating moves sessionCaptureState to 3.
                applyFlashMode(previewRequestBuilder, null, null)
                previewRequestBuilder.set(
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                )

                buildAndSetRepeating(previewRequestBuilder)
            }
        }
    }

    companion object {
        private const val MAX_FOCUS_ATTEMPTS = 3
    }
}
